// Host for the JVM: the start (README). Starts the stand-in server, boots the app from its manifest
// under Robolectric and takes lines from standard input as a device's touch would:
//   tap <id or text> | type <id> <text> | back | shot <file.png> | wait (until the app is quiet, at most 8 s)
//   | wait <seconds> (that much time passes: the app's alarms go off) | clock (the user sets the clock)
//   | swipe <id> (a pager to its next page; a list or scroll view on by about a screen) | pull <id> (pull to refresh)
//   | hold <id or text> (a long press) | hold <page id> image|link <url> (a long press on a page's picture or link)
//   | call <bridge method> <json> (the shown page calls the app's JS bridge; what the app loads back is printed)
//   | pick <file> (the user picks a file where the app asked for one and no app here serves it)
//   | enter <id> (the keyboard's action key) | scan <code> (the camera) | pda <code> (a PDA's scan key)
//   | launch (the app's icon, with no app showing: the app's task comes forward, or the app starts once it has ended)
// showing the screen after each, until end of input. Not a test (surefire runs *Test classes only).
package com.dornemex.jdy.star.host;

import static org.robolectric.Shadows.shadowOf;

import com.dornemex.jdy.star.server.StandInServer;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {
    @Test
    public void run() throws Exception {
        StandInServer.start();
        Device device = new Device();
        device.launch();
        System.out.println(device.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String pageLoaded = null; // what the app last loaded into the shown page, printed when it changes
        for (String line; (line = in.readLine()) != null; ) {
            String[] cmd = line.trim().split("\\s+", 3);
            boolean ok = true;
            switch (cmd[0]) {
                case "tap": ok = cmd.length > 1 && device.tap(line.trim().substring(4).trim()); break;
                case "type": ok = cmd.length > 2 && device.type(cmd[1], cmd[2]); break;
                case "enter": ok = cmd.length > 1 && device.enter(cmd[1]); break;
                case "scan": ok = cmd.length > 1 && device.scan(cmd[1]); break;
                case "pda": ok = cmd.length > 1; if (ok) device.pda(cmd[1]); break;
                case "launch": ok = device.top() == null && device.launch() != null; break;
                case "swipe": ok = cmd.length > 1 && device.swipe(cmd[1]); break;
                case "pull": ok = cmd.length > 1 && device.pull(cmd[1]); break;
                case "hold": {
                    String[] onPage = line.trim().split("\\s+");
                    ok = onPage.length == 4 && onPage[2].matches("image|link") ? device.hold(onPage[1], onPage[2], onPage[3])
                            : cmd.length > 1 && device.hold(line.trim().substring(5).trim());
                    break;
                }
                case "back": device.back(); break;
                case "wait": {
                    ok = cmd.length == 1 || cmd[1].matches("\\d+(\\.\\d+)?");
                    if (ok && cmd.length > 1) device.pass(Double.parseDouble(cmd[1]));
                    else if (ok) device.settle();
                    break;
                }
                case "clock": device.clock(); break;
                case "pick": ok = cmd.length > 1 && device.pick(new File(line.trim().substring(5).trim())); break;
                case "call": ok = cmd.length > 2 && device.page("xuntong:" + cmd[1] + ":7:" + URLEncoder.encode(cmd[2], "UTF-8")) != null; break;
                case "shot": device.shot(cmd[1]); break;
                case "": continue;
                default: ok = false;
            }
            if (!ok) System.out.println("? " + line);
            String loaded = device.webView() == null ? null : shadowOf(device.webView()).getLastLoadedUrl();
            if (loaded != null && !loaded.equals(pageLoaded)) System.out.println("page loads " + URLDecoder.decode(loaded, "UTF-8"));
            if (loaded != null) pageLoaded = loaded;
            System.out.println(device.screen());
        }
        System.out.flush();
        System.exit(0); // end of input ends the run, whatever threads the app left running
    }
}
