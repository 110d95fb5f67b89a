// Run with: java tools/CopySources.java <src-dir> <excluded-list> <out-dir>
// Copies <src-dir> into a fresh <out-dir>, leaving out every file named in <excluded-list>: one path per line,
// relative to <src-dir>, or a glob such as dir/*.kt ('*' stays within a folder); a line ending in '/' leaves out a
// whole folder; '#' starts a comment.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

public class CopySources {
    public static void main(String[] a) throws Exception {
        Path src = Paths.get(a[0]), out = Paths.get(a[2]);
        List<PathMatcher> excluded = Files.readAllLines(Paths.get(a[1])).stream()
                .map(l -> l.replaceAll("#.*", "").trim()).filter(l -> !l.isEmpty())
                .map(l -> FileSystems.getDefault().getPathMatcher("glob:" + (l.endsWith("/") ? l + "**" : l)))
                .collect(Collectors.toList());
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
        int copied = 0, left = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
                Path relPath = Paths.get(rel);
                if (excluded.stream().anyMatch(e -> e.matches(relPath))) { left++; continue; }
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(p, t);
                copied++;
            }
        }
        System.out.println("CopySources: " + copied + " files to build, " + left + " left out (" + a[1] + ")");
    }
}
