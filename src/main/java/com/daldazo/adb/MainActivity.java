/*
 * Two buttons act on the device: one writes the global captive_portal_mode setting to 0 and shows
 * the value read back, the other disables the first installed package found under one of two fixed
 * names. Both calls need system-level permissions to take effect.
 */
package com.daldazo.adb;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.btn_close).setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableApp();
            }
        });
        findViewById(R.id.buttonadb).setOnClickListener(madbListener);

    }

   /**
    * Writes first, then reads the same key back so the toast shows whether the write took hold.
    */
   View.OnClickListener madbListener=new View.OnClickListener() {
       @Override
       public void onClick(View view) {

           Settings.Global.putInt(getContentResolver(), "captive_portal_mode", 0);

           SystemClock.sleep(100);

           // The -1 default shows up in the toast when the key is absent.
           int value=Settings.Global.getInt(getContentResolver(), "captive_portal_mode",-1);

           Toast.makeText(view.getContext(),""+value,Toast.LENGTH_LONG).show();
       }
   };

    void disableApp() {
        final PackageManager pm = getPackageManager();
        //get a list of installed apps.
        List<PackageInfo> packages = pm.getInstalledPackages(0);

        for (PackageInfo packageInfo : packages) {

            if (packageInfo.packageName.equals("com.hanin.scales")) {

                // Flags of 0 omit DONT_KILL_APP, so a running instance of the package is stopped.
                pm.setApplicationEnabledSetting(packageInfo.packageName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                // Breaking on the first match means one click disables at most one package,
                // whichever comes first in list order.
                break;
            }
            if (packageInfo.packageName.equals("com.oneplusone.oposcalesoft_ai")) {

                pm.setApplicationEnabledSetting(packageInfo.packageName,
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 0);
                break;
            }
        }
    }
}
