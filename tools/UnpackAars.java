// Run with: java tools/UnpackAars.java <dir-with-aars> <classes-out> <aars-out>
// For each *.aar: its classes.jar and libs/*.jar are merged into <classes-out>; its res/, AndroidManifest.xml and
// R.txt go to <aars-out>/<name>/.  Writes <aars-out>/res-dirs.txt (one res dir per line, dependencies order)
// and <aars-out>/packages.txt (the Java package of every AAR that has resources, for aapt --extra-packages).
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class UnpackAars {
    public static void main(String[] a) throws Exception {
        Path in = Paths.get(a[0]), classes = Paths.get(a[1]), out = Paths.get(a[2]);
        Files.createDirectories(classes); Files.createDirectories(out);
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(in, "*.aar")) { ds.forEach(aars::add); }
        Collections.sort(aars);
        List<String> resDirs = new ArrayList<>(); Set<String> pkgs = new TreeSet<>();
        Pattern pkgRe = Pattern.compile("package=\"([^\"]+)\"");
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = out.resolve(name);
            boolean hasRes = false; String manifest = null; boolean rtxt = false;
            try (ZipFile z = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream is = z.getInputStream(e)) { unjar(is, classes); }
                    } else if (n.startsWith("res/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                        Path t = dir.resolve(n); Files.createDirectories(t.getParent());
                        try (InputStream is = z.getInputStream(e)) { Files.copy(is, t, StandardCopyOption.REPLACE_EXISTING); }
                        if (n.startsWith("res/") && n.endsWith(".xml")) patchRes(t);
                        if (n.startsWith("res/")) hasRes = true;
                        if (n.equals("R.txt") && e.getSize() != 0) rtxt = true;
                        if (n.equals("AndroidManifest.xml")) manifest = Files.readString(t);
                    }
                }
            }
            if (hasRes) resDirs.add(dir.resolve("res").toAbsolutePath().toString());
            if ((hasRes || rtxt) && manifest != null) {
                Matcher m = pkgRe.matcher(manifest);
                if (m.find()) pkgs.add(m.group(1));
            }
        }
        Files.write(out.resolve("res-dirs.txt"), resDirs);
        Files.write(out.resolve("packages.txt"), pkgs);
        System.out.println("UnpackAars: " + aars.size() + " AARs, " + resDirs.size() + " with res, " + pkgs.size() + " R packages");
    }

    // Debian's aapt2 crashes (SIGSEGV) on any @android:drawable reference resolved against the android-all 14 table.
    // Two AARs have one: core-splashscreen's default icon (the same icon stands in that table as a mipmap) and
    // androidx.media's notification cancel button (a layout the app never shows); both point at that mipmap.
    static void patchRes(Path t) throws IOException {
        String x = Files.readString(t);
        if (x.contains("@android:drawable/"))
            Files.writeString(t, x.replaceAll("@android:drawable/\\w+", "@android:mipmap/sym_def_app_icon"));
    }

    static void unjar(InputStream is, Path dest) throws IOException {
        ZipInputStream zin = new ZipInputStream(is);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/.*\\.(SF|RSA|DSA)")) continue;
            Path t = dest.resolve(n).normalize();
            if (!t.startsWith(dest)) continue;
            Files.createDirectories(t.getParent());
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
