// Stand-in for the pay-and-ad SDK's application base class: a plain Application.
package com.wpp.yjtool.util.tool;

import android.app.Application;

public class SDKApplication extends Application {
}
