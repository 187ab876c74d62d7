/*
 * Fragment whose whole view is a centred grey TextView, built in code, that shows the title it was
 * created with.
 */
package io.dcloud.H5E9B6619.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Page that shows its title, one per tab of a tab bar.
 */
public class SimpleCardFragment extends Fragment {
    private static final String ARG_TITLE = "title";

    /**
     * The title goes into the arguments bundle, which the framework restores when it recreates the
     * fragment, unlike a field set after construction.
     */
    public static SimpleCardFragment getInstance(String title) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#333333"));
        // With no arguments the text is null, which the TextView shows as empty.
        textView.setText(getArguments() == null ? null : getArguments().getString(ARG_TITLE));
        return textView;
    }
}
