package com.briradex.xunyan.model.resultmodel;

import java.io.Serializable;
import java.util.List;

/**
 * A user's profile and balances (reg/user_info). birthdayReq is the birthday picked here, to be sent.
 */
public class UserInfo_Rs implements Serializable {
    private int uid;
    private String nickname;
    private int sex;
    private int age;
    private String year;
    private String month;
    private String day;
    private String star;
    private String sign;
    private String job;
    private String logo;
    private String examine_logo;
    private String mobile;
    private String gold_coins;
    private String silver_coins;
    private int charm_num;
    private int beckoning_num;
    private int user_images_num;
    private int unique_id;
    private String created_at;
    private String adder_city;
    private String adder_district;
    private int baidu_code;
    private String birthdayReq;
    private List<ImagesBean> images;
    private List<GiftBean> gift;

    public String getSexName() {
        return sex == 1 ? "男" : "女";
    }

    public String getBirthdayStr() {
        return year + "-" + month + "-" + day;
    }

    public String getCityStr() {
        return adder_city + "-" + adder_district;
    }

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getStar() {
        return star;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getJob() {
        return job;
    }

    public String getLogo() {
        return logo;
    }

    public String getExamine_logo() {
        return examine_logo;
    }

    public String getMobile() {
        return mobile;
    }

    public String getGold_coins() {
        return gold_coins;
    }

    public void setGold_coins(String gold_coins) {
        this.gold_coins = gold_coins;
    }

    public String getSilver_coins() {
        return silver_coins;
    }

    public int getCharm_num() {
        return charm_num;
    }

    public int getBeckoning_num() {
        return beckoning_num;
    }

    public int getUser_images_num() {
        return user_images_num;
    }

    public int getUnique_id() {
        return unique_id;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getAdder_city() {
        return adder_city;
    }

    public void setAdder_city(String adder_city) {
        this.adder_city = adder_city;
    }

    public String getAdder_district() {
        return adder_district;
    }

    public void setAdder_district(String adder_district) {
        this.adder_district = adder_district;
    }

    public int getBaidu_code() {
        return baidu_code;
    }

    public void setBaidu_code(int baidu_code) {
        this.baidu_code = baidu_code;
    }

    public String getBirthdayReq() {
        return birthdayReq;
    }

    public void setBirthdayReq(String birthdayReq) {
        this.birthdayReq = birthdayReq;
    }

    public List<ImagesBean> getImages() {
        return images;
    }

    public List<GiftBean> getGift() {
        return gift;
    }

    public static class ImagesBean implements Serializable {
        private int image_id;
        private int is_cover;
        private String path;
        private String thumb_path;

        public int getImage_id() {
            return image_id;
        }

        public int getIs_cover() {
            return is_cover;
        }

        public String getPath() {
            return path;
        }

        public String getThumb_path() {
            return thumb_path;
        }
    }

    public static class GiftBean implements Serializable {
        private int list_id;
        private String name;
        private String url;
        private String image;
        private int quantity;

        public int getList_id() {
            return list_id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
