/*
 * Inflates the about-us layout and points its WebView at the about page under the server base URL
 * each time the view is created.
 */
package com.lanvovio.astrika.eventvisitorapp.view.aboutus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.lanvovio.astrika.eventvisitorapp.R;
import com.lanvovio.astrika.eventvisitorapp.utils.EventConstant;

/**
 * Shows the organiser's about page from the server in a WebView.
 */
public class AboutUsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_about_us, container, false);
        WebView webView = rootView.findViewById(R.id.about_us_webview);
        // The page path is joined straight onto SERVER_VAL, so that base must end with a slash.
        webView.loadUrl(EventConstant.SERVER_VAL + "resources/aboutus.html");
        return rootView;
    }
}
