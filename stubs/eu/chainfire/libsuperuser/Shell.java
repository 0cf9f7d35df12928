/*
 * Stand-in for libsuperuser's Shell, which no registry here serves: only the calls this app makes,
 * written from its callers.
 */
package eu.chainfire.libsuperuser;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;

public class Shell {

    public static class SU {

        /**
         * Runs su and asks it for "id": true only when the answer reports uid=0, false when su is
         * missing, refuses or answers as another user.
         */
        public static boolean available() {
            try {
                Process su = new ProcessBuilder("su").redirectErrorStream(true).start();
                OutputStream in = su.getOutputStream();
                in.write("id\nexit\n".getBytes("UTF-8"));
                in.close();
                BufferedReader out = new BufferedReader(new InputStreamReader(su.getInputStream()));
                boolean root = false;
                for (String line; (line = out.readLine()) != null; ) {
                    root |= line.contains("uid=0");
                }
                su.waitFor();
                return root;
            } catch (IOException e) {
                return false;
            } catch (InterruptedException e) {
                return false;
            }
        }

        /** SELinux enforces when /sys/fs/selinux/enforce holds "1"; without that file it does not. */
        public static boolean isSELinuxEnforcing() {
            File enforce = new File("/sys/fs/selinux/enforce");
            try (BufferedReader reader = new BufferedReader(new FileReader(enforce))) {
                return "1".equals(reader.readLine());
            } catch (IOException e) {
                // A missing or unreadable enforce file gives false in this stub, unlike
                // libsuperuser, which then assumes SELinux is enforcing on newer Android releases.
                return false;
            }
        }
    }
}
