package com.briradex.xunyan.utils;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.briradex.xunyan.MyApplicaiton;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 省市区选择和日期选择
 */
public class PickerViewUtil {
    /**
     * 地区数据：assets/province.json，格式
     * [{"name":"省","city":[{"name":"市","area":[{"name":"区","id":区编码}]}]}]
     */
    private static final String ADDRESS_ASSET = "province.json";
    private static List<Province> provinces;

    private PickerViewUtil() {
    }

    public interface OnAddressListenner {
        void onAddressResult(Address address);
    }

    public interface OnTimeListenner {
        /**
         * @param value 选中的日期，格式 yyyy-MM-dd
         */
        void onResult(Object value);
    }

    public static class Address {
        private final String province;
        private final String city;
        private final String district;
        private final int province_index;
        private final int city_index;
        private final int district_index;
        private final int district_id;

        Address(String province, String city, String district, int province_index, int city_index, int district_index, int district_id) {
            this.province = province;
            this.city = city;
            this.district = district;
            this.province_index = province_index;
            this.city_index = city_index;
            this.district_index = district_index;
            this.district_id = district_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public int getProvince_index() {
            return province_index;
        }

        public int getCity_index() {
            return city_index;
        }

        public int getDistrict_index() {
            return district_index;
        }

        public int getDistrict_id() {
            return district_id;
        }
    }

    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<Area> area;
    }

    private static class Area {
        String name;
        int id;
    }

    /**
     * 省市区三级选择，打开时选中上次的位置
     */
    public static void createPickView(Context context, int provinceIndex, int cityIndex, int districtIndex,
                                      final OnAddressListenner listenner) {
        final List<Province> data = getProvinces(context);
        if (data.isEmpty()) {
            ToastUtils.show("地区数据加载失败");
            return;
        }
        final NumberPicker provincePicker = newPicker(context);
        final NumberPicker cityPicker = newPicker(context);
        final NumberPicker districtPicker = newPicker(context);

        String[] provinceNames = new String[data.size()];
        for (int i = 0; i < data.size(); i++) {
            provinceNames[i] = data.get(i).name;
        }
        setValues(provincePicker, provinceNames, provinceIndex);
        fillCities(data, provincePicker, cityPicker, districtPicker, cityIndex, districtIndex);

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities(data, provincePicker, cityPicker, districtPicker, 0, 0);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts(data, provincePicker, cityPicker, districtPicker, 0);
            }
        });

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        layout.addView(provincePicker, params);
        layout.addView(cityPicker, params);
        layout.addView(districtPicker, params);

        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int p = provincePicker.getValue();
                        int c = cityPicker.getValue();
                        int d = districtPicker.getValue();
                        Province province = data.get(p);
                        City city = cityOf(province, c);
                        Area area = areaOf(city, d);
                        if (listenner != null) {
                            listenner.onAddressResult(new Address(province.name,
                                    city == null ? "" : city.name, area == null ? "" : area.name,
                                    p, c, d, area == null ? 0 : area.id));
                        }
                    }
                })
                .show();
    }

    private static void fillCities(List<Province> data, NumberPicker provincePicker, NumberPicker cityPicker,
                                   NumberPicker districtPicker, int cityIndex, int districtIndex) {
        Province province = data.get(provincePicker.getValue());
        List<City> cities = province.city == null ? new ArrayList<City>() : province.city;
        String[] names = new String[Math.max(cities.size(), 1)];
        names[0] = "";
        for (int i = 0; i < cities.size(); i++) {
            names[i] = cities.get(i).name;
        }
        setValues(cityPicker, names, cityIndex);
        fillDistricts(data, provincePicker, cityPicker, districtPicker, districtIndex);
    }

    private static void fillDistricts(List<Province> data, NumberPicker provincePicker, NumberPicker cityPicker,
                                      NumberPicker districtPicker, int districtIndex) {
        City city = cityOf(data.get(provincePicker.getValue()), cityPicker.getValue());
        List<Area> areas = city == null || city.area == null ? new ArrayList<Area>() : city.area;
        String[] names = new String[Math.max(areas.size(), 1)];
        names[0] = "";
        for (int i = 0; i < areas.size(); i++) {
            names[i] = areas.get(i).name;
        }
        setValues(districtPicker, names, districtIndex);
    }

    private static City cityOf(Province province, int index) {
        return province.city != null && index < province.city.size() ? province.city.get(index) : null;
    }

    private static Area areaOf(City city, int index) {
        return city != null && city.area != null && index < city.area.size() ? city.area.get(index) : null;
    }

    private static NumberPicker newPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);
        return picker;
    }

    /**
     * 换数据时先清掉旧的显示值，避免新旧长度不一致越界
     */
    private static void setValues(NumberPicker picker, String[] values, int selected) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        picker.setValue(selected >= 0 && selected < values.length ? selected : 0);
    }

    private static synchronized List<Province> getProvinces(Context context) {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(ADDRESS_ASSET), "UTF-8")) {
                provinces = MyApplicaiton.get().getGson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            } catch (Exception e) {
                LogUtils.showLog("读取地区数据失败: " + e);
            }
            if (provinces == null) {
                return new ArrayList<>();
            }
        }
        return provinces;
    }

    /**
     * 日期选择，不能晚于今天
     */
    public static void initTimePicker(Context context, Calendar calendar, OnTimeListenner listenner) {
        showDatePicker(context, calendar, false, listenner);
    }

    /**
     * 日期选择，范围 1900-01-01 到今天
     */
    public static void initTimePickerWithDefaultRange(Context context, Calendar calendar, OnTimeListenner listenner) {
        showDatePicker(context, calendar, true, listenner);
    }

    private static void showDatePicker(Context context, Calendar calendar, boolean defaultRange, final OnTimeListenner listenner) {
        Calendar selected = calendar == null ? Calendar.getInstance() : calendar;
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (listenner != null) {
                    listenner.onResult(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
                }
            }
        }, selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        DatePicker picker = dialog.getDatePicker();
        if (defaultRange) {
            Calendar min = Calendar.getInstance();
            min.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
            picker.setMinDate(min.getTimeInMillis());
        }
        picker.setMaxDate(System.currentTimeMillis());
        dialog.show();
    }
}
