// Run with: java tools/RunAapt2.java <android.jar-with-resources.arsc> <manifest> <app-res-dir> <aars-dir> <java-out> <apk-out> <work-dir>
//     <app's extra R packages, ':'-separated> <assets-dir>
// 1) aapt2 compile every AAR res dir listed in <aars-dir>/res-dirs.txt and the app's res dir,
// 2) aapt2 link them (AARs as -R overlays) against the android-all jar into <apk-out> (Robolectric's
//    android_resource_apk) and write R.java for the app package and every AAR package (--extra-packages).
import java.io.*;
import java.nio.file.*;
import java.util.*;

public class RunAapt2 {
    static String aapt2 = System.getProperty("aapt2", "aapt2");

    public static void main(String[] a) throws Exception {
        Path fw = Paths.get(a[0]), manifest = Paths.get(a[1]), appRes = Paths.get(a[2]), aars = Paths.get(a[3]);
        Path javaOut = Paths.get(a[4]), apk = Paths.get(a[5]), work = Paths.get(a[6]);
        Files.createDirectories(javaOut); Files.createDirectories(work); Files.createDirectories(apk.getParent());
        List<String> link = new ArrayList<>(List.of(aapt2, "link", "-o", apk.toString(), "-I", fw.toString(),
                "--manifest", manifest.toString(), "--java", javaOut.toString(), "--auto-add-overlay", "--no-version-vectors",
                "--warn-manifest-validation"));  // this aapt2 (Android 10) does not know <queries> (API 30)
        for (String dir : Files.readAllLines(aars.resolve("res-dirs.txt"))) {
            if (dir.isBlank()) continue;
            Path flat = work.resolve(Paths.get(dir).getParent().getFileName() + ".flata");
            run(aapt2, "compile", "--dir", dir, "-o", flat.toString());
            link.add("-R"); link.add(flat.toString());
        }
        List<String> pkgList = new ArrayList<>(Files.readAllLines(aars.resolve("packages.txt")));
        pkgList.add(a[7]);
        String pkgs = String.join(":", pkgList);
        if (Files.isDirectory(Paths.get(a[8]))) { link.add("-A"); link.add(a[8]); }
        if (!pkgs.isBlank()) { link.add("--extra-packages"); link.add(pkgs); }
        if (Files.isDirectory(appRes)) {
            Path flat = work.resolve("app.flata");
            run(aapt2, "compile", "--dir", appRes.toString(), "-o", flat.toString());
            link.add("-R"); link.add(flat.toString());
        }
        run(link.toArray(new String[0]));
        System.out.println("RunAapt2: linked " + apk);
    }

    static void run(String... cmd) throws Exception {
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        int rc = p.waitFor();
        for (String line : out.split("\n"))
            if (!line.isBlank() && !line.contains("Unknown chunk type")) System.out.println("aapt2: " + line);
        if (rc != 0) throw new RuntimeException("aapt2 failed (" + rc + "): " + String.join(" ", cmd).substring(0, Math.min(200, String.join(" ", cmd).length())));
    }
}
