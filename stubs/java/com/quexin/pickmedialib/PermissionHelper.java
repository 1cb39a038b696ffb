package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Map;

/**
 * Stand-in for the media picker library's permission helper (not served by any registry here):
 * calls back once every permission is granted, asking the system for those still missing; when
 * one is refused it shows the reason and does not call back.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public interface Callback {
        void onGranted();
    }

    public static void request(FragmentManager fragmentManager, Activity activity, String reason,
                               Callback callback, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                RequestFragment fragment = new RequestFragment();
                fragment.reason = reason;
                fragment.callback = callback;
                fragment.permissions = permissions;
                fragmentManager.beginTransaction().add(fragment, "permission").commitNow();
                return;
            }
        }
        callback.onGranted();
    }

    /**
     * Asks for the permissions once it is created, then removes itself.
     */
    public static class RequestFragment extends Fragment {
        String reason;
        Callback callback;
        String[] permissions;
        private final ActivityResultLauncher<String[]> launcher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(), this::onResult);

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commit();
            } else {
                launcher.launch(permissions);
            }
        }

        private void onResult(Map<String, Boolean> granted) {
            if (granted.isEmpty() || granted.containsValue(false)) {
                Toast.makeText(requireContext(), reason, Toast.LENGTH_SHORT).show();
            } else {
                callback.onGranted();
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        }
    }
}
