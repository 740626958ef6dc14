package com.ixtevo.android.apps.antitheftlite.ui;

import android.app.admin.DeviceAdminReceiver;

/**
 * The device administrator that lets the portal lock and wipe the phone.
 */
public class AdminReceiver extends DeviceAdminReceiver {
}
