package com.dratelor.base;

import android.app.Application;

public class MainApplication extends Application {
}
