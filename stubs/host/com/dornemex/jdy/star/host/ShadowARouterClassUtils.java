// Host for the JVM: Robolectric stand-in for the device part that ARouter needs (see README, stubs/).
package com.dornemex.jdy.star.host;

import android.content.Context;
import com.alibaba.android.arouter.utils.ClassUtils;
import java.io.File;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * ARouter finds its generated tables (com.alibaba.android.arouter.routes.*) by listing the APK's
 * dex files. Under Robolectric there is no APK (ApplicationInfo.sourceDir is null) and no dex, so
 * this lists the classes of that package found on the JVM class path (directories and jars)
 * instead. Everything else in ARouter.init runs unchanged.
 * Needs: instrumentedPackages=com.alibaba.android.arouter.utils (robolectric.properties).
 */
@Implements(value = ClassUtils.class, isInAndroidSdk = false)
public class ShadowARouterClassUtils {

  @Implementation
  public static Set<String> getFileNameByPackageName(Context context, String packageName)
      throws IOException {
    String prefix = packageName.replace('.', '/') + '/';
    Set<String> out = new TreeSet<>();
    for (File f : classPath()) {
      if (f.isDirectory()) {
        Path root = f.toPath();
        Path pkg = root.resolve(prefix);
        if (!Files.isDirectory(pkg)) continue;
        try (Stream<Path> s = Files.walk(pkg)) {
          s.forEach(p -> add(out, root.relativize(p).toString().replace(File.separatorChar, '/')));
        }
      } else if (f.isFile()) {
        try (ZipFile zip = new ZipFile(f)) {
          for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
            String name = e.nextElement().getName();
            if (name.startsWith(prefix)) add(out, name);
          }
        } catch (java.util.zip.ZipException notAZip) {
          // not an archive: skip
        }
      }
    }
    return out;
  }

  /** Robolectric's sandbox class loader is a URLClassLoader over the test class path; this also
   *  works when java.class.path is not the test class path (e.g. mvn exec:java). */
  private static List<File> classPath() {
    List<File> files = new ArrayList<>();
    ClassLoader cl = ShadowARouterClassUtils.class.getClassLoader();
    if (cl instanceof URLClassLoader) {
      for (URL url : ((URLClassLoader) cl).getURLs()) {
        if ("file".equals(url.getProtocol())) {
          try {
            files.add(new File(url.toURI()));
          } catch (URISyntaxException e) {
            files.add(new File(url.getPath()));
          }
        }
      }
    }
    if (files.isEmpty()) {
      for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
        files.add(new File(entry));
      }
    }
    return files;
  }

  private static void add(Set<String> out, String path) {
    if (path.endsWith(".class")) {
      out.add(path.substring(0, path.length() - ".class".length()).replace('/', '.'));
    }
  }
}
