/*
 * Reads the whole input jar into memory and copies it entry by entry into a new in-memory jar,
 * which is then written to the output path. Class entries pass through ASM's ClassRemapper, which
 * calls map for every internal type name it meets. All other entries are copied byte for byte.
 */
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * Rewrites the android.support references of an old library jar to their androidx names, as Jetifier
 * does for a Gradle build. Usage: java -cp asm.jar:asm-commons.jar tools/Jetify.java in.jar out.jar
 */
public class Jetify {
    private static final String SUPPORT = "android/support/";

    /**
     * Takes an internal name with slashes. For example, "android/support/v4/util/ArrayMap$1" has
     * the path "v4/util/ArrayMap$1" and the outer class "ArrayMap", so it becomes
     * "androidx/collection/ArrayMap$1". Names that match no branch come back unchanged.
     */
    static String map(String name) {
        if (!name.startsWith(SUPPORT)) {
            return name;
        }
        String path = name.substring(SUPPORT.length());
        String simple = name.substring(name.lastIndexOf('/') + 1);
        String outer = simple.split("\\$")[0];
        if (path.startsWith("annotation/")) {
            return "androidx/annotation/" + simple;
        }
        if (path.startsWith("v7/widget/")) {
            return "androidx/recyclerview/widget/" + simple;
        }
        if (path.startsWith("v4/util/")) {
            return (Set.of("ArrayMap", "SimpleArrayMap").contains(outer) ? "androidx/collection/" : "androidx/core/util/") + simple;
        }
        // Other classes under v4/view fall through to the general v4 branch below.
        if (path.startsWith("v4/view/") && Set.of("ViewPager", "PagerAdapter").contains(outer)) {
            return "androidx/viewpager/widget/" + simple;
        }
        if (path.startsWith("v4/")) {
            // v4/view, v4/view/accessibility, v4/os, v4/widget, v4/content keep their layout under androidx/core
            return "androidx/core/" + path.substring(3);
        }
        return name;
    }

    public static void main(String[] args) throws Exception {
        Remapper remapper = new Remapper() {
            @Override
            public String map(String internalName) {
                return Jetify.map(internalName);
            }
        };
        byte[] in = Files.readAllBytes(Path.of(args[0]));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipInputStream zin = new ZipInputStream(new java.io.ByteArrayInputStream(in));
             ZipOutputStream zout = new ZipOutputStream(out)) {
            for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
                // This reads only up to the end of the current entry.
                byte[] data = zin.readAllBytes();
                if (e.getName().endsWith(".class")) {
                    // Flags of 0 copy frames and max stack sizes as they were read, without
                    // recomputing them.
                    ClassWriter writer = new ClassWriter(0);
                    new ClassReader(data).accept(new ClassRemapper(writer, remapper), 0);
                    data = writer.toByteArray();
                }
                // Only the entry name is carried over into the new entry.
                zout.putNextEntry(new ZipEntry(e.getName()));
                zout.write(data);
                zout.closeEntry();
            }
        }
        // This runs after the try block closes zout, which writes the zip's central directory.
        Files.write(Path.of(args[1]), out.toByteArray());
    }
}
