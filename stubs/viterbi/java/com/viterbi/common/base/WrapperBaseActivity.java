// Stand-in for the maker's com.viterbi.common library (not served by any registry): a BaseActivity under a title bar.
package com.viterbi.common.base;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.viterbi.common.R;

public abstract class WrapperBaseActivity<VB extends ViewDataBinding, P extends BasePresenter> extends BaseActivity<VB, P> {
    private View toolBar;

    @Override
    public void setDataBindingLayout(int layoutId) {
        setContentView(R.layout.vtb_activity_wrapper);
        toolBar = findViewById(R.id.vtb_title_bar);
        getImageViewLeft().setOnClickListener(v -> finish());
        binding = DataBindingUtil.inflate(getLayoutInflater(), layoutId, (ViewGroup) findViewById(R.id.vtb_container), true);
        initView();
        bindEvent();
    }

    public void initToolBar(String title) {
        getTopicTitle().setText(title);
    }

    public View getToolBar() {
        return toolBar;
    }

    public TextView getTopicTitle() {
        return toolBar.findViewById(R.id.vtb_tv_title);
    }

    public ImageView getImageViewLeft() {
        return toolBar.findViewById(R.id.iv_title_left);
    }

    public ImageView getRightImageRight() {
        return toolBar.findViewById(R.id.iv_title_right);
    }

    public void showRightImage() {
        getRightImageRight().setVisibility(View.VISIBLE);
    }

    public void setRightImageOnClickListener() {
        getRightImageRight().setOnClickListener(this);
    }
}
