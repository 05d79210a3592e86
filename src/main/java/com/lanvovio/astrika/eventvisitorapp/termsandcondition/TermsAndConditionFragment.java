/*
 * Shows the terms and conditions page in a WebView, loaded from a fixed path under the server base
 * address in EventConstant.
 */
package com.lanvovio.astrika.eventvisitorapp.termsandcondition;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

public class TermsAndConditionFragment extends Fragment {
    @BindView(R.id.terms_condition_webview)
    WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_terms_and_condition, container, false);
        // Binding must run before the next line, because webView stays null until ButterKnife sets
        // it.
        ButterKnife.bind(this, rootView);

        // The page is fetched from the network on each view creation, so it needs a reachable
        // server.
        webView.loadUrl(EventConstant.SERVER_VAL + "resources/termsandcondition.html");
        return rootView;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);


    }
}
