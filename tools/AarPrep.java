/*
 * main runs the work in a fixed order: the source copy, then class unpacking for the main and test
 * AARs, then resource linking and R generation, and the Robolectric config last. main sets the
 * static base, target and aarDir first, and every other method resolves its paths against them, so
 * nothing here can run before main. Work is cached on disk: marker files under the exploded AARs
 * and class dirs, plus a SHA-256 fingerprint of the AAR list, the manifest, this source, res and
 * assets. When the fingerprint and resources.ap_ are unchanged, the aapt and R steps are skipped.
 * The shared log collects filter and R notes for filter.log.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (generate-sources): copies the app's sources less the excluded ones into
 * target/app-src, unpacks every AAR's classes onto the class path, filters the AARs' and the app's
 * resources so that Debian's aapt (aapt1) takes them, links them into target/aar/resources.ap_ and
 * writes the R classes and Robolectric's test_config.properties.
 * Arguments: project dir, android-all jar, excluded source patterns (whitespace separated globs).
 */
public class AarPrep {
    static Path base, target, aarDir;
    /**
     * Matches a resource directory with an API qualifier and captures its number: "values-v31" and
     * "values-night-v31" both give 31. filterRes uses it to drop directories above 29.
     */
    static final Pattern VNN = Pattern.compile(".*-v(\\d+)(-.*)?");

    public static void main(String[] args) throws Exception {
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        aarDir = target.resolve("aar");
        String androidAll = args[1];
        copySources(args.length > 2 ? args[2] : "");
        List<Path> mainAars = readList(aarDir.resolve("main-aars.txt"));
        // Test AARs that are also main AARs are removed, so each AAR's classes are unpacked only
        // into target/classes.
        List<Path> testAars = new ArrayList<>(readList(aarDir.resolve("test-aars.txt")));
        testAars.removeAll(mainAars);
        for (Path a : mainAars) unpackClasses(a, target.resolve("classes"));
        for (Path a : testAars) unpackClasses(a, target.resolve("test-classes"));
        // The aapt on PATH and the framework-res.apk at FRAMEWORK are both needed by resources(),
        // so their absence fails the build here, before any linking starts.
        if (which("aapt") == null || !Files.exists(Paths.get(FRAMEWORK)))
            throw new IllegalStateException("aapt or framework-res missing: run tools/setup.sh");
        String print = fingerprint(mainAars);
        Path printFile = aarDir.resolve("fingerprint");
        // The skip also needs resources.ap_ to exist, so a deleted output is rebuilt even when the
        // fingerprint matches. The test config is still rewritten, because it lives in
        // test-classes, which may have been cleaned.
        if (Files.exists(printFile) && Files.readString(printFile).equals(print)
                && Files.exists(aarDir.resolve("resources.ap_"))) {
            writeTestConfig();
            return;
        }
        resources(mainAars, androidAll);
        writeTestConfig();
        // The fingerprint is written only after linking and R generation succeed. If aapt fails,
        // an exception is thrown before this line, so the next run tries again.
        Files.writeString(printFile, print);
    }

    // ---- sources ----
    static void copySources(String excludes) throws IOException {
        Path src = base.resolve("src/main/java"), out = target.resolve("app-src");
        List<PathMatcher> ex = new ArrayList<>();
        // With no excludes argument, the split gives one empty string, and the isEmpty check below
        // skips it.
        for (String g : excludes.trim().split("\\s+"))
            if (!g.isEmpty()) ex.add(FileSystems.getDefault().getPathMatcher("glob:" + g));
        Set<Path> keep = new HashSet<>();
        try (Stream<Path> s = Files.walk(src)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(p);
                // Globs are matched against the path relative to src/main/java, for example
                // com/x/Foo.java.
                if (ex.stream().anyMatch(m -> m.matches(rel))) continue;
                Path dst = out.resolve(rel.toString());
                keep.add(dst);
                // A file is copied again only when its size or modification time differs.
                // COPY_ATTRIBUTES keeps the source's time on the copy, so an unchanged file
                // matches on the next run.
                if (Files.exists(dst) && Files.getLastModifiedTime(dst).equals(Files.getLastModifiedTime(p))
                        && Files.size(dst) == Files.size(p)) continue;
                Files.createDirectories(dst.getParent());
                Files.copy(p, dst, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        // Files in app-src that were not kept this run are deleted, which removes sources that
        // were deleted or newly excluded. Empty directories stay.
        if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList()))
                if (!keep.contains(p)) Files.delete(p);
        }
    }

    static List<Path> readList(Path f) throws IOException {
        if (!Files.exists(f)) return List.of();
        String s = Files.readString(f).trim();
        if (s.isEmpty()) return List.of();
        // Paths are joined with the platform path separator, as in a class path. A missing or
        // blank list file gives an empty list.
        return Arrays.stream(s.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    static String name(Path aar) {
        return aar.getFileName().toString().replaceAll("\\.aar$", "");
    }

    static Path explode(Path aar) throws IOException {
        // The exploded directory is keyed by the AAR's file name without .aar.
        Path dir = aarDir.resolve("exploded").resolve(name(aar));
        Path done = dir.resolve(".done");
        if (Files.exists(done)) return dir;
        unzip(aar, dir, n -> true);
        // .done is written only after the full unzip, so an interrupted unpack is redone on the
        // next run.
        Files.writeString(done, "");
        return dir;
    }

    static void unpackClasses(Path aar, Path classes) throws IOException {
        Path dir = explode(aar);
        // The marker is named after the class directory (.classes-classes or
        // .classes-test-classes), so the same AAR can be unpacked once for each. The .aar-classes
        // check makes a cleaned class directory get filled again.
        Path marker = dir.resolve(".classes-" + classes.getFileName());
        if (Files.exists(marker) && Files.exists(classes.resolve(".aar-classes"))) return;
        List<Path> jars = new ArrayList<>();
        if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs")))
            try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                s.filter(p -> p.toString().endsWith(".jar")).forEach(jars::add);
            }
        // module-info and multi-release entries are left out. A later jar overwrites classes of
        // the same name from an earlier one.
        for (Path j : jars) unzip(j, classes, n -> !n.endsWith("module-info.class") && !n.startsWith("META-INF/versions"));
        // Creates the directory even when the AAR has no jars, so that the marker files can still
        // be written.
        Files.createDirectories(classes);
        Files.writeString(classes.resolve(".aar-classes"), "");
        Files.writeString(marker, "");
    }

    static void unzip(Path zip, Path dir, java.util.function.Predicate<String> take) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !take.test(e.getName())) continue;
                // Entries whose normalized path falls outside dir, such as ../x, are skipped.
                Path p = dir.resolve(e.getName()).normalize();
                if (!p.startsWith(dir)) continue;
                Files.createDirectories(p.getParent());
                // Copying from the zip stream reads only the current entry's bytes.
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String which(String cmd) {
        for (String d : System.getenv("PATH").split(File.pathSeparator))
            if (Files.isExecutable(Paths.get(d, cmd))) return Paths.get(d, cmd).toString();
        return null;
    }

    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";

    /**
     * AARs count by their paths and order only, not their bytes. The project files count by path
     * and content.
     */
    static String fingerprint(List<Path> aars) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (Path a : aars) md.update(a.toString().getBytes(StandardCharsets.UTF_8));
        List<Path> files = new ArrayList<>();
        files.add(base.resolve("src/main/AndroidManifest.xml"));
        // This source is included, so a change to the filter rules forces the resources to be
        // linked again.
        files.add(base.resolve("tools/AarPrep.java"));
        for (String d : new String[] {"src/main/res", "src/main/assets"})
            if (Files.isDirectory(base.resolve(d))) try (Stream<Path> s = Files.walk(base.resolve(d))) {
                // Sorting keeps the hash stable across directory walk orders.
                s.filter(Files::isRegularFile).sorted().forEach(files::add);
            }
        for (Path f : files) {
            md.update(f.toString().getBytes(StandardCharsets.UTF_8));
            // A missing file adds only its path to the hash.
            if (Files.exists(f)) md.update(Files.readAllBytes(f));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    // ---- resources ----
    static final List<String> log = new ArrayList<>();

    static void resources(List<Path> aars, String androidAll) throws Exception {
        Path resOut = aarDir.resolve("res");
        // The filtered tree is rebuilt from scratch, so resources deleted upstream do not linger.
        deleteTree(resOut);
        List<Path> resDirs = new ArrayList<>();
        Path appRes = base.resolve("src/main/res");
        Set<String> navNames = new TreeSet<>();
        if (Files.isDirectory(appRes)) {
            Path o = resOut.resolve("_app");
            // App resources are filtered first and passed to aapt first. aapt1 takes the first
            // match left to right, so app resources take precedence over library ones. Only the
            // app's navigation files are collected into navNames.
            filterRes(appRes, o, "app", navNames);
            resDirs.add(o);
        }
        Map<String, Path> libRTxt = new LinkedHashMap<>();
        for (Path a : aars) {
            Path dir = explode(a);
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            if (Files.isDirectory(dir.resolve("res"))) {
                Path o = resOut.resolve(name(a));
                filterRes(dir.resolve("res"), o, name(a), null);
                resDirs.add(o);
            }
            // Only AARs with a package in their manifest and a non-empty R.txt get their own R
            // class. When two AARs share a package, the first AAR's R.txt is kept.
            if (pkg != null && Files.exists(dir.resolve("R.txt")) && Files.size(dir.resolve("R.txt")) > 0)
                libRTxt.merge(pkg, dir.resolve("R.txt"), (x, y) -> x);
        }
        // --auto-add-overlay lets later -S directories add new resources, not only override
        // existing ones. -I links against the framework resources.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--no-crunch",
                "--no-version-vectors", "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", FRAMEWORK));
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (Files.isDirectory(base.resolve("src/main/assets"))) { cmd.add("-A"); cmd.add(base.resolve("src/main/assets").toString()); }
        Path sym = aarDir.resolve("symbols");
        Files.createDirectories(sym);
        // --output-text-symbols writes the merged R.txt into symbols, which writeR reads.
        cmd.addAll(List.of("-F", aarDir.resolve("resources.ap_").toString(), "--output-text-symbols", sym.toString(), "-J", sym.toString()));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        // A non-zero exit throws before writeR runs and before the fingerprint is written.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        Files.write(aarDir.resolve("filter.log"), log);
        writeR(sym.resolve("R.txt"), libRTxt, navNames, androidAll);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // The first package="..." in the manifest text is taken. A missing file or no match gives
        // null.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            // Reverse order deletes children before their parent directories.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }

    /**
     * Captures a macro's name and body. DOTALL lets the body span lines, and the lazy .*? stops at
     * the first </macro>.
     */
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /** The mechanical filter that makes aapt2-era resources acceptable to aapt1. */
    static void filterRes(Path in, Path out, String lib, Set<String> navNames) throws IOException {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(in)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        // The first pass gathers macros from every values* XML of this resource set, so a macro
        // defined in any values directory is replaced in all files. A later definition with the
        // same name replaces an earlier one.
        for (Path f : files)
            if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
                Matcher m = MACRO.matcher(Files.readString(f));
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            Matcher v = VNN.matcher(dir);
            // For example, values-v31 (31 > 29) is dropped and logged, while values-v29 is kept.
            if (v.matches() && Integer.parseInt(v.group(1)) > 29) { log.add(lib + ": dropped " + dir); continue; }
            // Navigation files move into xml, and their names without extension (nav_graph.xml
            // gives nav_graph) are recorded, so writeRClass can also expose them as R.navigation.
            if (dir.equals("navigation")) {
                dir = "xml";
                String n = f.getFileName().toString();
                navNames.add(n.substring(0, n.lastIndexOf('.')));
            }
            Path dst = out.resolve(dir).resolve(f.getFileName().toString());
            Files.createDirectories(dst.getParent());
            // Non-XML files are copied unchanged. resOut was deleted before this, so no target
            // exists yet.
            if (!f.toString().endsWith(".xml")) { Files.copy(f, dst); continue; }
            String s = Files.readString(f), o = s;
            // A macro reference is replaced only when it ends in a quote or sits alone in element
            // text. For example, "@macro/m" becomes "body" and >@macro/m< becomes >body<.
            for (Map.Entry<String, String> e : macros.entrySet())
                s = s.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"")
                        .replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            // References are renamed to match the move of navigation files into xml.
            s = s.replace("@navigation/", "@xml/");
            s = s.replaceAll("\\s+android:lStar=\"[^\"]*\"", "");
            if (dir.startsWith("values")) {
                // Macro definitions are removed after their uses were replaced above.
                s = MACRO.matcher(s).replaceAll("");
                s = s.replaceAll("<id\\s+name=", "<item type=\"id\" name=").replaceAll("</id>", "</item>");
                // Percentage dimens become fraction items. For example, <dimen
                // name="w">50%</dimen> becomes <item type="dimen" name="w"
                // format="fraction">50%</item>.
                s = s.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%)\\s*</dimen>",
                        "<item type=\"dimen\" name=\"$1\" format=\"fraction\">$2</item>");
                s = s.replaceAll("(?s)<overlayable.*?</overlayable>", "").replaceAll("(?s)<staging-public-group.*?</staging-public-group>", "");
                // This must run before the next line. It reduces each android: attr in a styleable
                // to the bare <attr name="android:x"/> form, and only that form is matched when
                // lStar is removed.
                s = fixStyleableAttrs(s);
                s = s.replaceAll("<attr\\s+name=\"android:lStar\"\\s*/>", "");
            } else {
                // Outside values, @id references become @+id, so an id used before it is defined
                // is created where it is used.
                s = s.replaceAll("\"@id/", "\"@+id/");
            }
            // Only changed files are logged.
            if (!s.equals(o)) log.add(lib + ": filtered " + dir + "/" + f.getFileName());
            Files.writeString(dst, s);
        }
    }

    /** In declare-styleable, android: attrs are references only: drop format and enum/flag children. */
    static String fixStyleableAttrs(String s) {
        // Each declare-styleable block is matched lazily and rewritten on its own, so attrs
        // outside styleables are left as they are.
        Matcher m = Pattern.compile("(?s)<declare-styleable.*?</declare-styleable>").matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            String block = m.group();
            // An attr with children (enum or flag values) becomes bare. The [^>/]* part keeps this
            // from matching self-closing tags. For example, <attr name="android:orientation"><enum
            // .../></attr> becomes <attr name="android:orientation"/>.
            block = block.replaceAll("(?s)<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>/]*>.*?</attr>", "<attr name=\"$1\"/>");
            // A self-closing attr loses its extra attributes, so format="enum" is dropped.
            block = block.replaceAll("<attr\\s[^>]*?name=\"(android:[^\"]+)\"[^>]*?/>", "<attr name=\"$1\"/>");
            // quoteReplacement keeps any $ or \ in the block literal.
            m.appendReplacement(sb, Matcher.quoteReplacement(block));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---- R classes ----
    static final class Sym {
        /**
         * Holds one R.txt line: type (int or int[]), clazz (the R inner class, such as string or
         * styleable), name, and the value as literal Java text.
         */
        final String type, clazz, name, value;
        Sym(String type, String clazz, String name, String value) { this.type = type; this.clazz = clazz; this.name = name; this.value = value; }
    }

    static Map<String, Sym> readSymbols(Path rtxt) throws IOException {
        Map<String, Sym> m = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            // A limit of 4 keeps an int[] value such as "{ 0x1, 0x2 }" whole. For example, "int
            // string app_name 0x7f0b0001" gives type int, class string, name app_name. Lines with
            // fewer fields are skipped.
            String[] p = line.trim().split("\\s+", 4);
            if (p.length < 4) continue;
            // Keys are class/name. A repeated key replaces the Sym but keeps its first position in
            // the map.
            m.put(p[1] + "/" + p[2], new Sym(p[0], p[1], p[2], p[3]));
        }
        return m;
    }

    static void writeR(Path merged, Map<String, Path> libs, Set<String> navNames, String androidAll) throws Exception {
        Map<String, Sym> all = readSymbols(merged);
        // Put back framework attrs that the filter dropped from library styleables (android:lStar).
        Class<?> attrs = null;
        for (Path rtxt : libs.values())
            for (Sym s : readSymbols(rtxt).values()) {
                // Only missing styleable index entries are considered: type int, absent from the
                // merged symbols.
                if (!s.clazz.equals("styleable") || s.type.equals("int[]") || all.containsKey("styleable/" + s.name)) continue;
                int i = s.name.indexOf("_android_");
                if (i < 0) continue;
                // The offset 9 is the length of "_android_". For example,
                // ColorStateListItem_android_lStar gives parent ColorStateListItem and attr lStar.
                String parent = s.name.substring(0, i), attr = s.name.substring(i + 9);
                if (!all.containsKey("styleable/" + parent)) continue;
                // android-all is loaded once, on first need. A null parent loader keeps lookups to
                // that jar and the bootstrap classes.
                if (attrs == null)
                    attrs = new URLClassLoader(new URL[] {Paths.get(androidAll).toUri().toURL()}, null).loadClass("android.R$attr");
                // Reads the framework id from android.R$attr. An attr missing there throws
                // NoSuchFieldException and stops the build.
                int id = attrs.getField(attr).getInt(null);
                insertStyleable(all, parent, s.name, id);
                log.add("styleable " + parent + ": put back android:" + attr);
            }
        Path out = target.resolve("generated-sources/r");
        deleteTree(out);
        // The app R gets every merged symbol as final fields, and it is the only R that gets
        // navNames.
        writeRClass(out, "com.sponge.app", all.values(), true, navNames);
        for (Map.Entry<String, Path> e : libs.entrySet()) {
            // The app package is skipped here so that its full R written above is not overwritten.
            if (e.getKey().equals("com.sponge.app")) continue;
            List<Sym> syms = new ArrayList<>();
            for (Sym s : readSymbols(e.getValue()).values()) {
                // A library R lists only its own R.txt symbols but takes their values from the
                // merged table. Symbols that are no longer merged become 0 or an empty array and
                // are logged as stale.
                Sym m = all.get(s.clazz + "/" + s.name);
                if (m != null) syms.add(m);
                else {
                    syms.add(new Sym(s.type, s.clazz, s.name, s.type.equals("int[]") ? "{ }" : "0"));
                    log.add(e.getKey() + ": stale symbol " + s.clazz + "." + s.name);
                }
            }
            writeRClass(out, e.getKey(), syms, false, Set.of());
        }
        // The log is rewritten with the R notes added after the first write in resources().
        Files.write(aarDir.resolve("filter.log"), log);
    }

    static void insertStyleable(Map<String, Sym> all, String parent, String child, int id) {
        Sym arr = all.get("styleable/" + parent);
        String body = arr.value.replaceAll("[{}]", "").trim();
        List<Integer> ids = new ArrayList<>();
        // Integer.decode reads the 0x-prefixed ids of the array body.
        if (!body.isEmpty()) for (String x : body.split(",")) ids.add(Integer.decode(x.trim()));
        Map<String, Integer> childIds = new LinkedHashMap<>();
        for (Sym s : all.values())
            if (s.clazz.equals("styleable") && s.type.equals("int") && s.name.startsWith(parent + "_")) {
                int idx = Integer.parseInt(s.value);
                // Each existing child index is mapped to the id it pointed at, so it can be found
                // again after sorting. Only true children count (see isChildOf), and the index
                // must be within the array.
                if (s.name.length() > parent.length() + 1 && idx < ids.size() && isChildOf(all, s.name, parent))
                    childIds.put(s.name, ids.get(idx));
            }
        childIds.put(child, id);
        ids.add(id);
        // Ids are sorted as unsigned values. For example, {0x7f010002, 0x7f010005} plus 0x01010001
        // gives {0x01010001, 0x7f010002, 0x7f010005}, so the old children at 0 and 1 move to 1 and
        // 2, and the new child gets 0.
        ids.sort(Comparator.comparingLong(x -> x & 0xffffffffL));
        all.put("styleable/" + parent, new Sym("int[]", "styleable", parent,
                "{ " + ids.stream().map(x -> String.format("0x%08x", x)).collect(Collectors.joining(", ")) + " }"));
        for (Map.Entry<String, Integer> e : childIds.entrySet())
            all.put("styleable/" + e.getKey(), new Sym("int", "styleable", e.getKey(), String.valueOf(ids.indexOf(e.getValue()))));
    }

    /** Foo_bar belongs to Foo, unless a longer styleable such as Foo_Layout owns it. */
    static boolean isChildOf(Map<String, Sym> all, String name, String parent) {
        // For example, for parent Foo, Foo_Layout_gravity is not a child when a Foo_Layout array
        // exists.
        for (Sym s : all.values())
            if (s.type.equals("int[]") && s.name.length() > parent.length() && s.name.startsWith(parent + "_") && name.startsWith(s.name + "_"))
                return false;
        return true;
    }

    static void writeRClass(Path out, String pkg, Collection<Sym> syms, boolean fin, Set<String> navNames) throws IOException {
        Map<String, List<Sym>> byClass = new TreeMap<>();
        // The TreeMap orders the inner classes by name. Within a class, symbols keep their input
        // order.
        for (Sym s : syms) byClass.computeIfAbsent(s.clazz, k -> new ArrayList<>()).add(s);
        // Navigation resources were linked as xml, so R.navigation repeats the xml entries for the
        // recorded names with the same ids.
        if (!navNames.isEmpty()) {
            List<Sym> nav = new ArrayList<>();
            for (Sym s : byClass.getOrDefault("xml", List.of()))
                if (navNames.contains(s.name)) nav.add(new Sym("int", "navigation", s.name, s.value));
            byClass.put("navigation", nav);
        }
        StringBuilder sb = new StringBuilder("/* Generated by tools/AarPrep.java. */\npackage " + pkg + ";\n\npublic final class R {\n");
        // fin makes the fields compile-time constants (used for the app). Library R fields stay
        // non-final.
        String mod = fin ? "public static final " : "public static ";
        for (Map.Entry<String, List<Sym>> e : byClass.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n");
            for (Sym s : e.getValue())
                sb.append("    ").append(mod).append(s.type).append(' ').append(s.name).append(" = ")
                        .append(s.type.equals("int[]") ? "new int[] " + s.value : s.value).append(";\n");
            sb.append("  }\n");
        }
        sb.append("}\n");
        // The file path follows the package, for example com/sponge/app/R.java under
        // generated-sources/r.
        Path f = out.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb.toString());
    }

    static void writeTestConfig() throws IOException {
        Path f = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(f.getParent());
        // Points Robolectric at the source manifest and at the resources.ap_ linked above, under
        // the app package.
        Files.writeString(f, "android_merged_manifest=" + base.resolve("src/main/AndroidManifest.xml") + "\n"
                + "android_resource_apk=" + aarDir.resolve("resources.ap_") + "\n"
                + "android_custom_package=com.sponge.app\n");
    }
}
