package com.belvevia.teleprompter.common;

import android.app.Application;

public class App extends Application {
    // The store channel the app was built for; "" for none.
    public static String viterbi_app_channel = "";
}
