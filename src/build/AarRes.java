// Single-file Java program (run with `java AarRes.java ...`, Java 11+).
// Prepares the res/ folders of unpacked AARs for the old aapt (v1, Android 10 / API 29) and links
// them together with the app's res/ into one resources .ap_ file, generating R.java for the app
// package and every library package.
//
// usage: java AarRes.java <key=value>...
//   aars=DIR          folder whose sub-folders are unpacked AARs (AndroidManifest.xml, res/, ...)
//   appRes=DIR        the app's res/ folder
//   manifest=FILE     the app's AndroidManifest.xml
//   framework=APK     framework-res.apk (API 29) to link against
//   androidAll=JAR    Robolectric android-all jar; its android.R$* classes give the real ids of
//                     framework resources that framework-res (API 29) lacks (stub package)
//   work=DIR          scratch/output folder (normalized res copies, stub apk)
//   gen=DIR           where R.java files go
//   apk=FILE          output .ap_ file
//   aapt=PATH         aapt binary (default: aapt)
//   deleteAppR=true   delete the generated R.java of the app package (project keeps its own)
//   order=a,b,c       optional artifactIds that should come first (higher precedence)
import java.io.*;
import java.lang.reflect.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.*;
import javax.xml.transform.stream.*;
import org.w3c.dom.*;

/**
 * All behaviour sits in static methods that main calls in a fixed order (unpack, copy and
 * normalize, ids, stub, link, R output); the one shared mutable field is opt, filled once by main
 * before anything reads it.
 */
public class AarRes {
  /**
   * Options from the command line as key to raw value; a repeated key keeps its last value.
   */
  static Map<String, String> opt = new HashMap<>();

  public static void main(String[] args) throws Exception {
    // Each argument is split at its first '=', so a value may itself contain '=', e.g.
    // "order=a,b=c" stores key "order" with value "a,b=c".
    for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
    Path aars = Paths.get(opt.get("aars"));
    // 0. unpack the .aar files (maven-dependency-plugin copies them; its unpack goal has no
    //    archiver for the "aar" type) into one folder per artifact
    if (opt.containsKey("aarFiles")) unpackAars(Paths.get(opt.get("aarFiles")), aars);
    // unpackOnly=true stops right after step 0, so the unpack can run as a separate step.
    if (Boolean.parseBoolean(opt.getOrDefault("unpackOnly", "false"))) return;

    Path work = Paths.get(opt.get("work"));
    Path gen = Paths.get(opt.get("gen"));
    String aapt = opt.getOrDefault("aapt", "aapt");
    // work/res and gen are wiped each run, so copies or R classes of libraries that are no longer
    // present do not survive; the rest of work is left in place.
    deleteTree(work.resolve("res")); Files.createDirectories(work.resolve("res"));
    deleteTree(gen); Files.createDirectories(gen);

    // 1. copy + normalize each AAR's res/
    List<Path> libDirs = new ArrayList<>();
    // Sorting by folder name first means that, after the stable sort below, libraries not named in
    // order stay alphabetical.
    try (Stream<Path> s = Files.list(aars)) { s.filter(Files::isDirectory).sorted().forEach(libDirs::add); }
    // With no order option this yields a single empty entry, which indexOfPrefix ignores, so every
    // key below is MAX_VALUE.
    List<String> order = Arrays.asList(opt.getOrDefault("order", "").split(","));
    // Stable sort by the first order entry that prefixes the folder name, e.g.
    // order=core,appcompat puts "core-1.9.0" (key 0) before "appcompat-1.6.1" (key 1) before all
    // others; the -S list passed to aapt follows this order.
    libDirs.sort(Comparator.comparingInt((Path p) -> { int i = indexOfPrefix(order, p.getFileName().toString()); return i < 0 ? Integer.MAX_VALUE : i; }));
    Map<String, String> macros = new LinkedHashMap<>();
    List<Path> resDirs = new ArrayList<>();
    // Several AARs can declare the same package; their R.txt files are collected under one key and
    // merged when R is written.
    Map<String, List<Path>> libSymbols = new LinkedHashMap<>();  // package -> R.txt files
    for (Path lib : libDirs) {
      Path res = lib.resolve("res");
      Path man = lib.resolve("AndroidManifest.xml");
      // A folder without a manifest contributes neither symbols nor resources.
      if (!Files.exists(man)) continue;
      Path rtxt = lib.resolve("R.txt");
      // R.txt is recorded before the res/ check, so a library with symbols but no resources of its
      // own still gets an R class.
      if (Files.exists(rtxt) && Files.size(rtxt) > 0)
        libSymbols.computeIfAbsent(manifestPackage(man), k -> new ArrayList<>()).add(rtxt);
      if (!Files.isDirectory(res) || isEmptyDir(res)) continue;
      // Each library keeps its own copy named after its folder, so each copy becomes its own -S
      // root.
      Path dst = work.resolve("res").resolve(lib.getFileName().toString());
      copyTree(res, dst);
      resDirs.add(dst);
    }

    // collect macros from all libraries (aapt2-only <macro>, inlined here)
    for (Path d : resDirs) collectMacros(d, macros);
    // the app's res/ is copied and normalized too (aapt1 has no "navigation" resource type)
    Map<String, Map<String, String>> rIds = opt.containsKey("checkR") ? readHandWrittenR(Paths.get(opt.get("checkR"))) : Map.of();
    // public.xml is written into the real app res/ before the copy, so the copy below carries the
    // pins with it.
    if (opt.containsKey("checkR")) writePins(Paths.get(opt.get("appRes")), rIds);
    Path appRes = work.resolve("res").resolve("app");
    copyTree(Paths.get(opt.get("appRes")), appRes);
    // Only copies are renamed; the original res/ folders keep their navigation folders.
    navigationToXml(appRes);
    for (Path d : resDirs) navigationToXml(d);
    // aapt2 lets a layout refer to @id/x before (or without) the @+id/x that creates it; aapt1
    // needs the id to exist already (and public.xml may pin ids that only layouts create):
    // declare every @+id of the app and of every library as a values item
    Set<String> ids = new TreeSet<>();
    // Ids named only in the hand-kept R.java are declared too, even when no layout creates them.
    ids.addAll(rIds.getOrDefault("id", Map.of()).keySet());  // every id the code names exists
    Pattern plusId = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    // The ids folder is not in resDirs yet, so only library copies and the app copy are scanned.
    for (Path d : concat(resDirs, appRes)) try (Stream<Path> s = Files.walk(d)) {
      for (Path f : s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList())) {
        // The whole file text is searched, so an @+id in an XML comment is declared as well.
        Matcher m = plusId.matcher(Files.readString(f)); while (m.find()) ids.add(m.group(1));
      }
    }
    // The ids folder goes last in resDirs and is passed to aapt as the final -S.
    Path idsDir = work.resolve("res").resolve("zz-ids");
    Files.createDirectories(idsDir.resolve("values"));
    StringBuilder idx = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    // The TreeSet makes the list sorted and free of duplicates.
    for (String id : ids) idx.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
    Files.writeString(idsDir.resolve("values").resolve("aarres_ids.xml"), idx.append("</resources>\n"));
    // Added before normalization so it is normalized and linked like a library folder.
    resDirs.add(idsDir);
    int changed = 0;
    // normalizeTree returns how many files it rewrote in that folder; the sum is only reported.
    for (Path d : resDirs) changed += normalizeTree(d, macros);
    System.out.println("[AarRes] " + resDirs.size() + " library res folders, " + changed + " files rewritten, " + macros.size() + " macros inlined");

    // 2. stub "android" package with public framework resources of API 35 missing from API 29
    Path stubApk = work.resolve("android-stub.apk");
    // The stub is built and passed with -I unless stub=false.
    boolean stub = Boolean.parseBoolean(opt.getOrDefault("stub", "true"));
    if (stub) buildStub(aapt, Paths.get(opt.get("framework")), Paths.get(opt.get("androidAll")), work.resolve("stub"), stubApk);

    // 3. link
    String appPkg = manifestPackage(Paths.get(opt.get("manifest")));
    // The app's own package gets no library R here, even if an AAR shares it; the app R is handled
    // after linking.
    libSymbols.remove(appPkg);
    Path appGen = work.resolve("app-r");
    deleteTree(appGen); Files.createDirectories(appGen);
    // --auto-add-overlay lets later -S folders add resources the earlier ones lack, -m writes
    // R.java under package folders inside -J, and --non-constant-id makes the generated ids
    // non-final.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id",
        "-M", opt.get("manifest"), "-S", appRes.toString()));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    // the libraries' assets/ (e.g. libphonenumber's metadata), merged into one folder for -A
    Path assets = work.resolve("assets");
    // The merged assets folder is rebuilt each run.
    deleteTree(assets);
    // Libraries are copied in sort order with REPLACE_EXISTING, so for the same relative path the
    // file of the later library is the one kept.
    for (Path lib : libDirs) if (Files.isDirectory(lib.resolve("assets"))) copyTree(lib.resolve("assets"), assets);
    if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    cmd.addAll(List.of("-I", opt.get("framework")));
    // The stub goes after framework-res, so references to framework resources that only the stub
    // defines resolve to the ids it pins.
    if (stub) cmd.addAll(List.of("-I", stubApk.toString()));
    cmd.addAll(List.of("-J", appGen.toString(),
        "--output-text-symbols", work.toString(), "-F", opt.get("apk")));
    // run throws on a non-zero exit, so nothing below runs after a failed link.
    run(cmd, work.resolve("aapt-link.log"));
    // the final symbol table of the linked package (all resources, app + libraries)
    Map<String, String> table = readRTxt(work.resolve("R.txt"));
    // R for each library package: only the symbols its own R.txt lists, with the final ids
    int missing = 0;
    // Keys from every R.txt of one package are unioned; the LinkedHashSet drops duplicates and
    // keeps first-seen order.
    for (Map.Entry<String, List<Path>> e : libSymbols.entrySet()) {
      Set<String> keys = new LinkedHashSet<>();
      for (Path r : e.getValue()) keys.addAll(readRTxt(r).keySet());
      // Keys that the linked table lacks are left out of that R and only counted.
      missing += writeR(e.getKey(), keys, table, gen);
    }
    // Because of -m, aapt placed the app R.java under the package path inside appGen.
    Path appR = appGen.resolve(appPkg.replace('.', '/')).resolve("R.java");
    // In checkR mode the generated app R is not copied and the hand-kept one is only verified;
    // otherwise the generated one goes into gen.
    if (opt.containsKey("checkR")) checkHandWrittenR(Paths.get(opt.get("checkR")), table);
    else { Path t = gen.resolve(appPkg.replace('.', '/')); Files.createDirectories(t); Files.copy(appR, t.resolve("R.java"), StandardCopyOption.REPLACE_EXISTING); }
    System.out.println("[AarRes] linked " + opt.get("apk") + "; R classes for " + libSymbols.size() + " library packages ("
        + missing + " library symbols not in the final table)" + (opt.containsKey("checkR") ? "; hand-written app R checked" : "; app R generated"));
  }

  /** "type/name" -> value text ("0x7f010001" or "{ 0x.., 0x.. }" or "3") from an R.txt */
  static Map<String, String> readRTxt(Path f) throws IOException {
    // Insertion order is kept; a repeated key keeps its last value.
    Map<String, String> m = new LinkedHashMap<>();
    for (String l : Files.readAllLines(f)) {
      // The limit of 4 keeps array values whole: "int[] styleable Foo { 0x1, 0x2 }" gives key
      // "int[] styleable/Foo" and value "{ 0x1, 0x2 }"; lines with fewer than four tokens are
      // skipped.
      String[] p = l.trim().split(" ", 4);
      if (p.length < 4) continue;
      m.put(p[0] + " " + p[1] + "/" + p[2], p[3]);
    }
    return m;
  }

  /**
   * Writes pkg's R.java with one nested class per resource type, taking each value from the linked
   * table; the key format is that of readRTxt, e.g. "int drawable/icon" splits into kind int, type
   * drawable, name icon.
   */
  static int writeR(String pkg, Set<String> keys, Map<String, String> table, Path gen) throws IOException {
    // A TreeMap orders the nested classes by type name, so output is stable between runs.
    Map<String, StringBuilder> byType = new TreeMap<>();
    int missing = 0;
    for (String k : keys) {
      String v = table.get(k);
      if (v == null) { missing++; continue; }
      String kind = k.substring(0, k.indexOf(' '));
      String type = k.substring(k.indexOf(' ') + 1, k.indexOf('/'));
      String name = k.substring(k.indexOf('/') + 1);
      StringBuilder sb = byType.computeIfAbsent(type, t -> new StringBuilder());
      // Array values are copied verbatim; "{ 0x.., 0x.. }" is a valid initializer in a
      // declaration. Int fields stay non-final, as with --non-constant-id.
      if (kind.equals("int[]")) sb.append("    public static final int[] ").append(name).append(" = ").append(v).append(";\n");
      else sb.append("    public static int ").append(name).append(" = ").append(v).append(";\n");
    }
    StringBuilder out = new StringBuilder("// generated by AarRes from the linked resource table\npackage " + pkg + ";\n\npublic final class R {\n  private R() {}\n");
    for (Map.Entry<String, StringBuilder> t : byType.entrySet())
      out.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n").append(t.getValue()).append("  }\n");
    out.append("}\n");
    Path dir = gen.resolve(pkg.replace('.', '/'));
    Files.createDirectories(dir);
    // An existing R.java for the package is overwritten.
    Files.writeString(dir.resolve("R.java"), out);
    return missing;
  }

  /** type -> (name -> id) of the hand-kept R.java */
  static Map<String, Map<String, String>> readHandWrittenR(Path rJava) throws IOException {
    // type holds the nested class currently being read; fields before the first nested class are
    // ignored.
    Map<String, Map<String, String>> r = new TreeMap<>(); String type = null;
    // Only int fields match; "int[] x" has no space after int, so styleable arrays are not read.
    Pattern cls = Pattern.compile("class (\\w+)\\s*\\{"), fld = Pattern.compile("public static (?:final )?int (\\w+)\\s*=\\s*(\\w+);");
    for (String l : Files.readAllLines(rJava)) {
      // The outer class R does not change the current type.
      Matcher c = cls.matcher(l); if (c.find() && !c.group(1).equals("R")) { type = c.group(1); continue; }
      Matcher f = fld.matcher(l);
      // Long.decode accepts 0x, # or decimal, and the value is normalized to eight lowercase hex
      // digits, e.g. "0x7F0A0001" becomes "0x7f0a0001", so later text comparisons line up.
      if (f.find() && type != null) r.computeIfAbsent(type, t -> new TreeMap<>()).put(f.group(1), String.format("0x%08x", Long.decode(f.group(2))));
    }
    return r;
  }

  /** "type/name" of every resource the app's res/ defines (files and values items) */
  static Set<String> appResources(Path res) throws Exception {
    // Entries are "type/name" keys matching the types used in R.java.
    Set<String> have = new TreeSet<>();
    List<Path> files;
    // Collected into a list first so the walk stream is closed before any parsing.
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
    for (Path f : files) {
      // Qualifiers and extensions are dropped, e.g. drawable-hdpi/icon.9.png gives
      // "drawable/icon".
      String dir = f.getParent().getFileName().toString().replaceFirst("-.*", ""), name = f.getFileName().toString().replaceFirst("\\..*", "");
      if (!dir.equals("values")) { have.add(dir + "/" + name); continue; }
      for (Element e : children(db().parse(f.toFile()).getDocumentElement())) {
        // Tags ending in -array count as type array, and <item> takes its type attribute; <public>
        // entries are skipped so earlier pins do not count as definitions.
        String tag = e.getTagName(), type = tag.endsWith("-array") ? "array" : tag.equals("item") ? e.getAttribute("type") : tag;
        if (!e.getAttribute("name").isEmpty() && !tag.equals("public")) have.add(type + "/" + e.getAttribute("name"));
      }
    }
    return have;
  }

  /** res/values/public.xml: pins every resource the app ships (and every id R.java names) to R.java's id */
  static void writePins(Path res, Map<String, Map<String, String>> r) throws Exception {
    // Every id field of R.java is pinned; fields of other types only when the app's res/ defines
    // them.
    Set<String> have = appResources(res);
    StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- written by src/build/AarRes.java: the app's resources pinned to the ids of R.java -->\n<resources>\n");
    // Both map levels are TreeMaps, so the text is deterministic and the equality check below can
    // skip rewrites.
    for (Map.Entry<String, Map<String, String>> t : r.entrySet())
      for (Map.Entry<String, String> e : t.getValue().entrySet())
        if (t.getKey().equals("id") || have.contains(t.getKey() + "/" + e.getKey()))
          sb.append("    <public type=\"").append(t.getKey()).append("\" name=\"").append(e.getKey()).append("\" id=\"").append(e.getValue()).append("\" />\n");
    String text = sb.append("</resources>\n").toString();
    Path pub = res.resolve("values").resolve("public.xml");
    // The file is rewritten only when its content would change, which leaves its timestamp alone
    // otherwise.
    if (!Files.exists(pub) || !Files.readString(pub).equals(text)) { Files.createDirectories(pub.getParent()); Files.writeString(pub, text); }
  }

  /** the project keeps its own R.java with fixed ids: every field that the app ships must match the linked table */
  static void checkHandWrittenR(Path rJava, Map<String, String> table) throws IOException {
    // n counts every int field read, absent those missing from the linked table; only id
    // mismatches are errors.
    List<String> bad = new ArrayList<>(); int n = 0, absent = 0;
    for (Map.Entry<String, Map<String, String>> t : readHandWrittenR(rJava).entrySet())
      for (Map.Entry<String, String> e : t.getValue().entrySet()) {
        n++;
        // Fields of type navigation are looked up as xml because navigationToXml renamed that type
        // before linking.
        String have = table.get("int " + (t.getKey().equals("navigation") ? "xml" : t.getKey()) + "/" + e.getKey());
        if (have == null) absent++;
        else if (Long.decode(have).longValue() != Long.decode(e.getValue()).longValue()) bad.add(t.getKey() + "." + e.getKey() + "=" + e.getValue() + " linked=" + have);
      }
    // The message shows at most the first ten mismatches.
    if (!bad.isEmpty()) throw new IllegalStateException(bad.size() + " of " + n + " ids in " + rJava + " differ from the linked table, e.g. " + bad.subList(0, Math.min(10, bad.size())));
    System.out.println("[AarRes] " + (n - absent) + " ids of " + rJava.getFileName() + " match the linked table; " + absent + " not shipped");
  }

  /**
   * aapt1 (v10) rejects res/navigation ("invalid resource directory name"): graphs become xml
   * resources (NavInflater reads any XML resource by id), @navigation/ references become @xml/ and
   * public.xml entries of type navigation become type xml (their ids stay as pinned).
   */
  static void navigationToXml(Path res) throws IOException {
    List<Path> navDirs;
    // Matches "navigation" and qualified forms such as "navigation-v21", not other names starting
    // with it.
    try (Stream<Path> s = Files.list(res)) { navDirs = s.filter(p -> p.getFileName().toString().matches("navigation(-.*)?")).collect(Collectors.toList()); }
    for (Path d : navDirs) {
      // Qualifiers are kept, e.g. navigation-v21 becomes xml-v21; an existing xml folder is
      // reused.
      Path to = res.resolve(d.getFileName().toString().replaceFirst("^navigation", "xml"));
      Files.createDirectories(to);
      // Files.move throws if a file of the same name already exists in the target folder.
      try (Stream<Path> s = Files.list(d)) { for (Path f : s.collect(Collectors.toList())) Files.move(f, to.resolve(f.getFileName())); }
      // Deleting works only because the folder was emptied by the moves.
      Files.delete(d);
    }
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      String t = Files.readString(f);
      // Plain text replacement over every XML file, values included, so references and public.xml
      // entries change together.
      String t2 = t.replace("@navigation/", "@xml/").replace("type=\"navigation\"", "type=\"xml\"");
      if (!t2.equals(t)) Files.writeString(f, t2);
    }
  }

  /**
   * Returns a new list; the input list is not changed.
   */
  static List<Path> concat(List<Path> l, Path p) { List<Path> r = new ArrayList<>(l); r.add(p); return r; }

  static int indexOfPrefix(List<String> order, String dir) {
    // The prefix must be followed by '-': "core" matches "core-1.9.0" and "core-ktx-1.9.0" but not
    // "corex-1.0"; the first matching entry wins.
    for (int i = 0; i < order.size(); i++) if (!order.get(i).isEmpty() && dir.startsWith(order.get(i) + "-")) return i;
    return -1;
  }

  static boolean isEmptyDir(Path d) throws IOException { try (Stream<Path> s = Files.list(d)) { return s.findAny().isEmpty(); } }

  static String manifestPackage(Path man) throws IOException {
    // A raw text search; the first package="..." in the file is used, wherever it appears.
    Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
    if (!m.find()) throw new IllegalStateException("no package in " + man);
    return m.group(1);
  }

  static void run(List<String> cmd, Path log) throws Exception {
    // stderr is merged into stdout, so one read gets all output.
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process p = pb.start();
    // All output is read before waitFor, so aapt cannot block on a full pipe.
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    int rc = p.waitFor();
    // The log is written before the exit code is checked, so a failed run still leaves its full
    // output.
    Files.writeString(log, String.join(" ", cmd) + "\n" + out);
    // the stub package triggers harmless "ResTable_typeSpec entry count inconsistent" warnings
    String shown = Arrays.stream(out.split("\n")).filter(l -> !l.contains("entry count inconsistent") && !l.contains("is beyond type entryCount") && !l.contains("Package not found for resource #0101") && !l.contains("is larger than entry count")).collect(Collectors.joining("\n"));
    if (!shown.isBlank()) System.out.println(shown);
    if (rc != 0) throw new IllegalStateException("aapt failed (" + rc + "), see " + log);
  }

  // ---------- normalization ----------
  static DocumentBuilder db() throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    // Without namespace awareness, names like "aapt:attr" and "xmlns:aapt" are plain tag and
    // attribute names, which the checks on aapt:attr and the xmlns: copying rely on.
    f.setNamespaceAware(false); f.setCoalescing(false); f.setExpandEntityReferences(false);
    return f.newDocumentBuilder();
  }

  static void collectMacros(Path res, Map<String, String> macros) throws Exception {
    // Only values* folders directly under res are searched.
    for (Path f : valuesFiles(res)) {
      String txt = Files.readString(f);
      // A cheap text check avoids parsing files without macros.
      if (!txt.contains("<macro")) continue;
      Document doc = db().parse(f.toFile());
      NodeList nl = doc.getDocumentElement().getElementsByTagName("macro");
      for (int i = 0; i < nl.getLength(); i++) {
        Element e = (Element) nl.item(i);
        // Macro bodies are trimmed; a later definition of an existing name is ignored.
        macros.putIfAbsent(e.getAttribute("name"), e.getTextContent().trim());
      }
    }
  }

  static List<Path> valuesFiles(Path res) throws IOException {
    List<Path> out = new ArrayList<>();
    try (Stream<Path> dirs = Files.list(res)) {
      // Matches folders such as values and values-night, and reads only their direct XML children.
      for (Path d : dirs.filter(p -> p.getFileName().toString().startsWith("values")).collect(Collectors.toList()))
        try (Stream<Path> fs = Files.list(d)) { fs.filter(p -> p.toString().endsWith(".xml")).forEach(out::add); }
    }
    return out;
  }

  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");

  static String expandMacros(String s, Map<String, String> macros) {
    // Up to ten passes resolve macros that refer to other macros, e.g. a="@macro/b" and b="8dp":
    // pass one turns "@macro/a" into "@macro/b", pass two into "8dp"; references still left after
    // ten passes are returned unchanged.
    for (int guard = 0; guard < 10 && s.contains("@macro/"); guard++) {
      Matcher m = MACRO_REF.matcher(s);
      StringBuffer sb = new StringBuffer();
      while (m.find()) {
        String v = macros.get(m.group(1));
        // An unknown macro name aborts the whole run.
        if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
        // quoteReplacement makes $ and \ in a macro body literal.
        m.appendReplacement(sb, Matcher.quoteReplacement(v));
      }
      m.appendTail(sb);
      s = sb.toString();
    }
    return s;
  }

  /** returns number of files rewritten */
  static int normalizeTree(Path res, Map<String, String> macros) throws Exception {
    int n = 0;
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) { files = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()); }
    for (Path f : files) {
      String txt = Files.readString(f);
      // A values file is recognised by its parent folder name, whatever the qualifiers.
      boolean values = f.getParent().getFileName().toString().startsWith("values");
      // Inline aapt resources are extracted first; the file is read again because extraction
      // rewrote it, and the files it touched count toward n.
      if (!values && txt.contains("<aapt:attr")) { n += extractInlineResources(f); txt = Files.readString(f); }
      // Text checks decide whether a file needs work at all; files that fail them are not parsed.
      boolean needs = txt.contains("@macro/") || (values && (txt.contains("<id ") || txt.contains("<macro") || txt.contains("<declare-styleable") || txt.contains("%</dimen>")));
      if (!needs) continue;
      // Non-values XML is only text-replaced, so macro references anywhere in the file are
      // expanded.
      if (!values) { // xml files: only macro references in attribute values
        String t2 = expandMacros(txt, macros);
        if (!t2.equals(txt)) { Files.writeString(f, t2); n++; }
        continue;
      }
      Document doc = db().parse(f.toFile());
      Element root = doc.getDocumentElement();
      boolean dirty = false;
      // A snapshot list of the children, so replacing or removing elements does not disturb the
      // loop.
      List<Element> kids = children(root);
      for (Element e : kids) {
        String tag = e.getTagName();
        if (tag.equals("id")) { // aapt2 shorthand: <id name="x"/> == <item type="id" name="x"/>
          Element item = doc.createElement("item");
          item.setAttribute("type", "id");
          item.setAttribute("name", e.getAttribute("name"));
          // The new item takes the old element's place, so document order is kept.
          root.replaceChild(item, e); dirty = true;
        } else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
          // aapt2 accepts a fraction as a dimen value ("30%"); aapt1 wants an explicit format
          Element item = doc.createElement("item");
          // The dimen becomes <item type="dimen" format="fraction">, e.g. <dimen
          // name="w">30%</dimen> becomes that item with text "30%".
          item.setAttribute("type", "dimen"); item.setAttribute("format", "fraction");
          item.setAttribute("name", e.getAttribute("name"));
          item.setTextContent(e.getTextContent().trim());
          root.replaceChild(item, e); dirty = true;
        } else if (tag.equals("macro")) {
          // Safe to drop here because collectMacros already read every macro.
          root.removeChild(e); dirty = true;
        } else if (tag.equals("declare-styleable")) { // aapt2 tolerates repeated attrs in one styleable
          // Duplicates are tracked per styleable; the first attr of a name stays.
          Set<String> seen = new HashSet<>();
          for (Element a : children(e)) {
            if (!a.getTagName().equals("attr")) continue;
            // Later attrs of the same name are removed from the styleable.
            if (!seen.add(a.getAttribute("name"))) { e.removeChild(a); dirty = true; continue; }
            // <attr name="android:x" format="..."/> re-declares a framework attr: aapt1 says
            // 'Attribute "android:x" has already been defined'; it is only a reference
            if (a.getAttribute("name").startsWith("android:") && a.hasAttribute("format")) { a.removeAttribute("format"); dirty = true; }
          }
        }
      }
      // The DOM walk runs only when the raw text contains a macro reference.
      if (txt.contains("@macro/")) { dirty |= expandMacrosDom(root, macros); }
      // The file is written only when the DOM changed, and each written file counts once.
      if (dirty) { write(doc, f); n++; }
    }
    return n;
  }

  /**
   * aapt2's inline resources: {@code <aapt:attr name="android:drawable"><vector .../></aapt:attr>}
   * inside an element becomes attribute android:drawable="@drawable/NAME__aapt_N" and the child
   * element is written to its own file NAME__aapt_N.xml in the same folder (what aapt2 does with
   * its "$NAME__N" files; aapt1 only accepts [a-z0-9_.] in file names).
   */
  static int extractInlineResources(Path f) throws Exception {
    Document doc = db().parse(f.toFile());
    Element root = doc.getDocumentElement();
    // base is the file name without .xml, e.g. icon.xml gives names icon__aapt_0, icon__aapt_1.
    String base = f.getFileName().toString().replaceFirst("\\.xml$", "");
    // The folder type without qualifiers, e.g. drawable-v24 gives drawable; the new files sit in
    // the same folder, so references of that type find them.
    String folderType = f.getParent().getFileName().toString().split("-")[0];
    // A one-element array so the recursive calls share one counter and names stay unique within
    // the file.
    int[] counter = {0};
    List<Document> outDocs = new ArrayList<>();
    List<String> outNames = new ArrayList<>();
    extract(doc, root, root, base, folderType, counter, outDocs, outNames);
    // With nothing extracted the file is left untouched.
    if (counter[0] == 0) return 0;
    // No aapt: elements remain, so the declaration is dropped.
    root.removeAttribute("xmlns:aapt");
    write(doc, f);
    for (int i = 0; i < outDocs.size(); i++) write(outDocs.get(i), f.resolveSibling(outNames.get(i) + ".xml"));
    // Counts the rewritten file plus each new file.
    return 1 + outDocs.size();
  }

  static void extract(Document doc, Element docRoot, Element e, String base, String type, int[] counter, List<Document> outDocs, List<String> outNames) throws Exception {
    // children returns a snapshot, so removing c inside the loop is fine.
    for (Element c : children(e)) {
      if (c.getTagName().equals("aapt:attr")) {
        // The aapt:attr must have an element child; only the first one is kept.
        Element inner = children(c).get(0);
        // The counter is read before it is incremented, so numbering starts at 0.
        String name = base + "__aapt_" + counter[0]++;
        Document nd = db().newDocument();
        Element nr = (Element) nd.importNode(inner, true);
        nd.appendChild(nr);
        // With the parser namespace-unaware, xmlns declarations are ordinary root attributes;
        // copying them keeps prefixes such as android: bound in the new file.
        NamedNodeMap at = docRoot.getAttributes();   // carry the namespace declarations along
        for (int i = 0; i < at.getLength(); i++) {
          Node a = at.item(i);
          // A declaration the extracted element already has is not overwritten.
          if (a.getNodeName().startsWith("xmlns:") && !nr.hasAttribute(a.getNodeName())) nr.setAttribute(a.getNodeName(), a.getNodeValue());
        }
        e.removeChild(c);
        // The attribute named by the aapt:attr name replaces the removed child with a reference to
        // the new file.
        e.setAttribute(c.getAttribute("name"), "@" + type + "/" + name);
        outDocs.add(nd); outNames.add(name);
        // The new document is searched as well, with itself as the root for namespace copying.
        extract(nd, nr, nr, base, type, counter, outDocs, outNames);   // nested inline resources
      } else {
        extract(doc, docRoot, c, base, type, counter, outDocs, outNames);
      }
    }
  }

  /**
   * Walks the whole subtree, expanding macros in text, CDATA and attribute values; returns true
   * when any node changed.
   */
  static boolean expandMacrosDom(Node node, Map<String, String> macros) {
    boolean d = false;
    if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
      String v = node.getNodeValue(), v2 = expandMacros(v, macros);
      if (!v.equals(v2)) { node.setNodeValue(v2); d = true; }
    }
    if (node instanceof Element) {
      NamedNodeMap at = node.getAttributes();
      for (int i = 0; i < at.getLength(); i++) {
        Node a = at.item(i); String v = a.getNodeValue(), v2 = expandMacros(v, macros);
        if (!v.equals(v2)) { a.setNodeValue(v2); d = true; }
      }
    }
    // Every child is visited, not only elements, so text nodes are reached.
    for (Node c = node.getFirstChild(); c != null; c = c.getNextSibling()) d |= expandMacrosDom(c, macros);
    return d;
  }

  /**
   * Only element children, returned as a new list that later DOM edits do not change.
   */
  static List<Element> children(Element e) {
    List<Element> l = new ArrayList<>();
    for (Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
    return l;
  }

  static void write(Document doc, Path f) throws Exception {
    // A default Transformer copies the DOM unchanged to the output.
    Transformer t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
    // The target file is created or overwritten.
    try (OutputStream os = Files.newOutputStream(f)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
  }

  // ---------- stub framework package ----------
  static final Map<String, String> ATTR_FORMATS = Map.of("lStar", "float");

  /**
   * Builds an "android" package holding placeholder public resources whose ids come from
   * android-all's android.R classes, for ids that framework-res does not declare as public.
   */
  static void buildStub(String aapt, Path framework, Path androidAll, Path dir, Path out) throws Exception {
    // public symbols of framework-res (API 29): "spec resource 0x... android:type/name: flags=0x40000000"
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
    Set<Integer> have = new HashSet<>();
    Map<String, Integer> typeByte = new HashMap<>();
    // Only public specs (flags=0x40000000) match, e.g. "spec resource 0x01010000
    // android:attr/theme: flags=0x40000000" gives id 0x01010000 and type byte 0x01 for attr.
    Pattern spec = Pattern.compile("spec resource 0x([0-9a-f]{8}) android:([a-z]+)/\\S+: flags=0x40000000");
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
      for (String l; (l = r.readLine()) != null; ) { Matcher m = spec.matcher(l);
        // The type byte is bits 16 to 23 of the id, so each type maps to the byte framework-res
        // uses for it.
        if (m.find()) { int id = (int) Long.parseLong(m.group(1), 16); have.add(id); typeByte.put(m.group(2), (id >> 16) & 0xff); } }
    }
    // All output has been read above, so waiting cannot block on a full pipe.
    p.waitFor();
    StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    int count = 0;
    // A null parent means only the jar is searched for android.R classes.
    try (URLClassLoader cl = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : List.of("attr", "color", "dimen", "drawable", "string", "style", "integer", "bool", "id", "array", "layout", "anim", "animator", "interpolator", "fraction", "plurals", "raw", "xml", "transition", "mipmap")) {
        Class<?> c;
        // Types the jar has no class for are skipped.
        try { c = Class.forName("android.R$" + type, false, cl); } catch (ClassNotFoundException e) { continue; }
        for (Field f : c.getFields()) {
          // Only static int fields are used; int[] styleable fields don't match.
          if (f.getType() != int.class || !Modifier.isStatic(f.getModifiers())) continue;
          int id = f.getInt(null);
          // Ids that framework-res already makes public are left to it.
          if (have.contains(id)) continue;
          // skip ids outside the type's range (API 35 "flagged"/staged ids like 0x01b7xxxx)
          if ((id >>> 24) != 0x01 || !Objects.equals(typeByte.get(type), (id >> 16) & 0xff)) continue;
          // Style fields use '_' where the resource name has '.', e.g. Theme_Material becomes
          // Theme.Material.
          String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
          switch (type) {
            // lStar gets the float format; every other attr gets a broad union of formats.
            case "attr": xml.append("  <attr name=\"").append(name).append("\" format=\"")
                .append(ATTR_FORMATS.getOrDefault(name, "reference|string|integer|boolean|color|float|dimension|fraction")).append("\"/>\n"); break;
            case "color": xml.append("  <color name=\"").append(name).append("\">#ff000000</color>\n"); break;
            case "dimen": xml.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
            case "string": xml.append("  <string name=\"").append(name).append("\">stub</string>\n"); break;
            case "style": xml.append("  <style name=\"").append(name).append("\" parent=\"\"/>\n"); break;
            case "integer": xml.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
            case "bool": xml.append("  <bool name=\"").append(name).append("\">false</bool>\n"); break;
            case "id": xml.append("  <item type=\"id\" name=\"").append(name).append("\"/>\n"); break;
            case "fraction": xml.append("  <item type=\"fraction\" name=\"").append(name).append("\">0%</item>\n"); break;
            case "array": xml.append("  <array name=\"").append(name).append("\"/>\n"); break;
            // Remaining types such as layout, anim, raw and xml become @null items of that type.
            default: xml.append("  <item type=\"").append(type).append("\" name=\"").append(name).append("\">@null</item>\n");
          }
          // Each placeholder is pinned to the exact id the android.R field holds.
          xml.append("  <public type=\"").append(type).append("\" name=\"").append(name).append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
          count++;
        }
      }
    }
    xml.append("</resources>\n");
    // The stub folder is recreated from scratch each run.
    deleteTree(dir);
    Files.createDirectories(dir.resolve("res/values"));
    Files.writeString(dir.resolve("res/values/stub.xml"), xml);
    // The manifest declares package android, so the stub's resources share the framework's package
    // name.
    Files.writeString(dir.resolve("AndroidManifest.xml"), "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
    // Linked with -x and no -I, yielding an apk that the app link loads as a second include.
    run(List.of(aapt, "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(), "-S", dir.resolve("res").toString(), "-F", out.toString()), dir.resolve("aapt-stub.log"));
    System.out.println("[AarRes] stub android package: " + count + " resources newer than framework-res");
  }

  // ---------- files ----------
  static void unpackAars(Path from, Path to) throws IOException {
    Files.createDirectories(to);
    List<Path> files;
    // Sorted so the unpack order is stable.
    try (Stream<Path> s = Files.list(from)) { files = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList()); }
    Set<String> keep = new HashSet<>();
    for (Path aar : files) {
      // Each AAR gets a folder named after its file without .aar, the name the order option's
      // prefixes match.
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      keep.add(name);
      Path dst = to.resolve(name);
      Path stamp = dst.resolve(".unpacked");
      // An AAR is skipped when its stamp file is as new as or newer than the archive.
      if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) continue;
      deleteTree(dst);
      Files.createDirectories(dst);
      try (java.util.zip.ZipInputStream zin = new java.util.zip.ZipInputStream(Files.newInputStream(aar))) {
        for (java.util.zip.ZipEntry e; (e = zin.getNextEntry()) != null; ) {
          Path t = dst.resolve(e.getName()).normalize();
          // normalize plus startsWith rejects entries such as "../x" that would land outside the
          // AAR's folder.
          if (!t.startsWith(dst)) throw new IOException("bad entry " + e.getName());
          if (e.isDirectory()) { Files.createDirectories(t); continue; }
          Files.createDirectories(t.getParent());
          Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
      // The stamp is written only after every entry is extracted, so an interrupted unpack is
      // redone next time.
      Files.writeString(stamp, "");
    }
    // drop folders of AARs no longer among the dependencies
    try (Stream<Path> s = Files.list(to)) {
      // Folders without a matching .aar in the source folder are deleted.
      for (Path d : s.filter(Files::isDirectory).collect(Collectors.toList())) if (!keep.contains(d.getFileName().toString())) deleteTree(d);
    }
  }

  static void copyTree(Path src, Path dst) throws IOException {
    // Files.walk lists each folder before its contents, so directories exist before their files
    // are copied.
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.collect(Collectors.toList())) {
        Path t = dst.resolve(src.relativize(p).toString());
        // Existing files are overwritten and other files already in dst are kept, which lets
        // several assets folders merge into one.
        if (Files.isDirectory(p)) Files.createDirectories(t); else Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path d) throws IOException {
    // A path that doesn't exist is a no-op.
    if (!Files.exists(d)) return;
    // Reverse order puts each entry before its parent ("a/b" sorts after "a"), so folders are
    // empty when deleted.
    try (Stream<Path> s = Files.walk(d)) { for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p); }
  }
}
