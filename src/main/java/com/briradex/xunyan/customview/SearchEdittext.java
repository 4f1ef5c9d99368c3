/*
 * Turns the Enter key on a search EditText into a keyword callback, through one lazily created
 * shared instance. setEtOnKeyListtener stores the callback and then attaches the key handler. On
 * Enter, empty text shows a toast; otherwise the text goes to the callback, the field is cleared
 * and the soft keyboard is hidden.
 */
package com.briradex.xunyan.customview;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.briradex.xunyan.MyApplicaiton;
import com.briradex.xunyan.R;
import com.briradex.xunyan.utils.KeyboardUtils;
import com.briradex.xunyan.utils.ToastUtils;

public class SearchEdittext {

    private static SearchEdittext searchEdittext;
    /**
     * Static, so it holds the last text read on Enter and is shared by every handler.
     */
    private static String searchKeyword;//  获取文本关键字

//    单例
    public static SearchEdittext getSearchEdittext() {
        if (searchEdittext == null) {
            searchEdittext = new SearchEdittext();
        }
        return searchEdittext;
    }

    private EtOnKeyListtener etOnKeyListtener;

    public interface EtOnKeyListtener {

        public void getKeyWord(String sk);
    }

    public void initSearchEt(final EditText editText) {
        // Captured when the handler is attached, so a callback stored later is not seen until this
        // method runs again.
        final EtOnKeyListtener listener = etOnKeyListtener;
        editText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                //是否是回车键
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {

                    final MyApplicaiton myApplicaiton = MyApplicaiton.get();
                    searchKeyword = editText.getText().toString();
                    if (TextUtils.isEmpty(searchKeyword)) {

                        ToastUtils.showLayoutToast(myApplicaiton, myApplicaiton.getString(R.string.searchKwNull));
                    } else {
                        listener.getKeyWord(searchKeyword);
                        editText.getText().clear();
                        KeyboardUtils.hideSoftInput(myApplicaiton, editText);
                    }

                }
                // Returning false leaves the key unconsumed, so the EditText still handles it.
                return false;
            }
        });
    }

    public void setEtOnKeyListtener(EditText editText, EtOnKeyListtener etOnKeyListtener) {
        this.etOnKeyListtener = etOnKeyListtener;
        initSearchEt(editText);
    }
}
