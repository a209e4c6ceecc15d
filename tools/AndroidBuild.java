/*
 * Turns the resolved AAR list into what the build and Robolectric need: class files merged into
 * target/classes, library resources patched and compiled with the app's, and R classes for the app
 * and each library. main reads target/aars.txt, calls unpack per AAR unless the stamp shows the
 * same list as last time, then runs aapt once and reads its R.txt into a map. Library R classes
 * are then written from each AAR's own R.txt, taking ids from that map. aapt must finish before
 * writeLibraryR, since the values it emits come from the app's R.txt.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin, single-file program) in `initialize`:
 *  1. unpacks every resolved AAR (target/aars.txt) and puts its classes.jar and libs/*.jar
 *     classes into target/classes;
 *  2. rewrites the aapt 2 syntax that aapt 1 rejects in the AARs' res;
 *  3. runs Debian's aapt once over the app's and the AARs' res, writing the app's R.java,
 *     R.txt and the resource apk (target/resources.ap_) that Robolectric reads;
 *  4. writes one non-final R class per library package, ids looked up in the app's R.txt.
 * Args: project dir, build dir, framework-res.apk.
 */
public class AndroidBuild {
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*/>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("<attr\\s+(?:format=\"[^\"]*\"\\s+)?name=\"(android:[^\"]+)\"(?:\\s+format=\"[^\"]*\")?");
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+type=\"id\"\\s+name=\"([^\"]+)\"|<item\\s+name=\"([^\"]+)\"\\s+type=\"id\"");
    static final Pattern ID_REF = Pattern.compile("\"@id/([A-Za-z0-9_]+)\"");
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws Exception {
        Path project = Paths.get(args[0]);
        Path target = Paths.get(args[1]);
        String frameworkRes = args[2];
        Path classes = target.resolve("classes");
        Path aarDir = target.resolve("aar");
        Files.createDirectories(classes);

        // The raw list text doubles as the cache key in the stamp, so any change in AAR order or
        // paths forces a full re-unpack.
        String list = new String(Files.readAllBytes(target.resolve("aars.txt")), StandardCharsets.UTF_8).trim();
        List<Path> aars = new ArrayList<>();
        // An empty aars.txt splits into one blank entry, which is skipped, leaving no libraries.
        for (String p : list.split(File.pathSeparator)) if (!p.isBlank()) aars.add(Paths.get(p));

        Path stamp = target.resolve("aar/.stamp");
        // When fresh, unpacking is skipped but the manifests below are still read from the
        // directories unpacked by an earlier run.
        boolean fresh = Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(list);
        // Sorted by package, so the -S order passed to aapt is stable; two AARs with one package
        // keep only the later directory.
        Map<String, Path> libraries = new TreeMap<>(); // package -> unpacked AAR dir
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dir = aarDir.resolve(name);
            if (!fresh) unpack(aar, dir, classes);
            Path manifest = dir.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
                if (m.find()) libraries.put(m.group(1), dir);
            }
        }
        // The stamp is written only after every AAR has unpacked, so a run that throws midway
        // leaves the next run not fresh.
        if (!fresh) Files.write(stamp, list.getBytes(StandardCharsets.UTF_8));

        Path gen = target.resolve("generated-sources/r");
        Path symbols = target.resolve("r-txt");
        Files.createDirectories(gen);
        Files.createDirectories(symbols);
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-M", project.resolve("src/main/AndroidManifest.xml").toString(), "-I", frameworkRes));
        Path appRes = project.resolve("src/main/res");
        // The app's res goes first, ahead of every library's res.
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        for (Path dir : libraries.values()) {
            if (Files.isDirectory(dir.resolve("res"))) cmd.addAll(List.of("-S", dir.resolve("res").toString()));
        }
        Path assets = project.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        cmd.addAll(List.of("-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", symbols.toString()));
        Process aapt = new ProcessBuilder(cmd).inheritIO().start();
        // A nonzero aapt exit stops the build with the full command line, before any R.txt is
        // read.
        if (aapt.waitFor() != 0) throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));

        Map<String, String> ids = new HashMap<>(); // "type name" -> value text
        for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
            // With a limit of 4, "int[] styleable Foo { 0x1, 0x2 }" keeps the whole brace list as
            // f[3].
            String[] f = line.split(" ", 4);
            // Keys are "type name", e.g. "id title" → "0x7f0b0012", matching how writeLibraryR
            // looks them up.
            if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
        }
        String appPackage = readPackage(project.resolve("src/main/AndroidManifest.xml"));
        for (Map.Entry<String, Path> lib : libraries.entrySet()) {
            Path rtxt = lib.getValue().resolve("R.txt");
            // The app's own package already has the R.java aapt wrote to gen, and an empty or
            // absent R.txt has nothing to declare.
            if (lib.getKey().equals(appPackage) || !Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            writeLibraryR(lib.getKey(), Files.readAllLines(rtxt), ids, gen);
        }
    }

    static String readPackage(Path manifest) throws IOException {
        Matcher m = PACKAGE.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }

    static void unpack(Path aar, Path dir, Path classes) throws IOException {
        // Clears earlier output so files dropped from a newer AAR do not linger.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                if (e.isDirectory()) continue;
                Path out = dir.resolve(e.getName()).normalize();
                // Entries whose normalized path falls outside dir are skipped.
                if (!out.startsWith(dir)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
            try (DirectoryStream<Path> s = Files.newDirectoryStream(dir.resolve("libs"), "*.jar")) {
                s.forEach(jars::add);
            }
        }
        for (Path jar : jars) {
            try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(jar))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    String n = e.getName();
                    // Skips directories and META-INF files, except service registrations and
                    // .kotlin_module files, which are kept.
                    if (e.isDirectory() || n.startsWith("META-INF/") && !n.startsWith("META-INF/services/") && !n.endsWith(".kotlin_module")) continue;
                    Path out = classes.resolve(n).normalize();
                    // Same containment check as above, against the shared classes directory; later
                    // jars overwrite same-named classes.
                    if (!out.startsWith(classes)) continue;
                    Files.createDirectories(out.getParent());
                    Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Path res = dir.resolve("res");
        if (!Files.isDirectory(res)) return;
        Set<String> forwardIds = new TreeSet<>();
        Set<String> declaredIds = new HashSet<>();
        List<Path> files = new ArrayList<>();
        try (var walk = Files.walk(res)) {
            walk.filter(p -> p.toString().endsWith(".xml")).forEach(files::add);
        }
        for (Path f : files) {
            String text = new String(Files.readAllBytes(f), StandardCharsets.UTF_8);
            // The parent folder name (values, values-v21, layout, …) decides which rewrites apply.
            String folder = f.getParent().getFileName().toString();
            String fixed = text;
            if (folder.startsWith("values")) {
                // "<id name=\"x\"/>" becomes "<item type=\"id\" name=\"x\"/>".
                fixed = ID_TAG.matcher(fixed).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // Drops the format attribute from android: attrs, before or after name, e.g.
                // "<attr format=\"string\" name=\"android:text\"" becomes "<attr
                // name=\"android:text\"".
                fixed = ANDROID_ATTR_FORMAT.matcher(fixed).replaceAll("<attr name=\"$1\"");
                // Collected after the rewrite so ids from former <id> tags count as declared.
                Matcher d = DECLARED_ID.matcher(fixed);
                while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
            } else {
                // Only "@id/name" references are gathered; "@+id/name" is not matched by ID_REF.
                Matcher m = ID_REF.matcher(fixed);
                while (m.find()) forwardIds.add(m.group(1));
            }
            // Files are rewritten only when a substitution changed them.
            if (!fixed.equals(text)) Files.write(f, fixed.getBytes(StandardCharsets.UTF_8));
        }
        // What stays is referenced but never declared in this AAR's values; e.g. a layout using
        // "@id/anchor" with no declaration gets "<item type=\"id\" name=\"anchor\"/>" in
        // aapt1_forward_ids.xml.
        forwardIds.removeAll(declaredIds);
        if (!forwardIds.isEmpty()) {
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : forwardIds) sb.append("    <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.createDirectories(res.resolve("values"));
            Files.write(res.resolve("values/aapt1_forward_ids.xml"), sb.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** R.txt lines: "int type name value" or "int[] styleable name { … }". */
    static void writeLibraryR(String pkg, List<String> lines, Map<String, String> ids, Path gen) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (String line : lines) {
            String[] f = line.split(" ", 4);
            if (f.length < 4) continue;
            // Prefers the id aapt assigned in the app's R.txt; otherwise the library's own value
            // is kept.
            String value = ids.getOrDefault(f[1] + " " + f[2], f[3]);
            // A plain int not found in the app's R.txt is dropped, except styleable entries, which
            // are attribute indices and keep the library's number.
            if (!ids.containsKey(f[1] + " " + f[2]) && f[0].equals("int") && !f[1].equals("styleable")) continue;
            String decl = f[0].equals("int[]")
                    ? "        public static int[] " + f[2] + " = " + value + ";\n"
                    : "        public static int " + f[2] + " = " + value + ";\n";
            // Fields are grouped per resource type into nested classes, sorted by type name
            // through the TreeMap.
            types.computeIfAbsent(f[1], k -> new StringBuilder()).append(decl);
        }
        StringBuilder sb = new StringBuilder("/* Generated by tools/AndroidBuild.java from the AAR's R.txt. */\n");
        sb.append("package ").append(pkg).append(";\n\npublic final class R {\n");
        for (Map.Entry<String, StringBuilder> t : types.entrySet()) {
            sb.append("    public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("    }\n");
        }
        sb.append("}\n");
        // E.g. package "a.b" gives gen/a/b/R.java, beside the app's R.java from aapt.
        Path out = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(out.getParent());
        Files.write(out, sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (var walk = Files.walk(dir)) {
            // Reverse order lists children before their parent, so each directory is empty when it
            // is deleted.
            walk.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
