// Stand-in for the Scoreloop SDK's ComponentActivity: the activity that hosts its list rows.
package com.scoreloop.client.android.ui.component.base;

import android.app.Activity;

public class ComponentActivity extends Activity {
}
