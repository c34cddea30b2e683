/*
 * Wraps the inflated activity_practise layout and looks up its six views once, so callers read
 * them as fields instead of calling findViewById each time.
 */
package com.midaza.shortvideo.greathit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.midaza.shortvideo.greathit.R;

/**
 * The binding that view binding generates for layout activity_practise.
 */
public final class ActivityPractiseBinding implements ViewBinding {

    private final View rootView;
    public final TextView tvTitle;
    public final TextView tvSongValue;
    public final TextView tvLearned;
    public final ImageView ivCd;
    public final TextView tvNext;
    public final ImageView ivBack;

    private ActivityPractiseBinding(View rootView) {
        this.rootView = rootView;
        // findViewById gives null for an id the layout lacks, so the matching field is then null
        // rather than failing here.
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvSongValue = rootView.findViewById(R.id.tv_song_value);
        tvLearned = rootView.findViewById(R.id.tv_learned);
        ivCd = rootView.findViewById(R.id.iv_cd);
        tvNext = rootView.findViewById(R.id.tv_next);
        ivBack = rootView.findViewById(R.id.iv_back);
    }

    public static ActivityPractiseBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller must attach the root, for
        // example through setContentView(binding.getRoot()).
        return new ActivityPractiseBinding(inflater.inflate(R.layout.activity_practise, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
