/*
 * Serves test pages from files under ROOT. The first write starts one SiteServer, behind a
 * cross-process file lock so that only one test JVM binds the ports. Every write then puts bytes
 * at ROOT/host/pathAndQuery. page encodes text as UTF-8 and goes through file, and clienRow builds
 * the HTML of one list row for tests to put into pages.
 */
package testing;

import java.io.File;
import java.net.BindException;
import java.nio.charset.StandardCharsets;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

import server.SiteServer;

/**
 * The stand-in sites, serving target/sites; a test writes the pages it needs there.
 */
public final class Sites {
    public static final File ROOT = new File("target/sites");
    /**
     * Read and set only inside the synchronized file method. It is set even when another loader is
     * already serving, so each class loader tries the lock and the server once.
     */
    private static boolean started;
    /** Held for the JVM's life: a lock no one holds is released when it is collected. */
    private static FileLock portsLock;

    private Sites() {
    }

    /**
     * Writes a page for https://host/pathAndQuery (the query part may be left out to answer any).
     */
    public static void page(String host, String pathAndQuery, String content) throws Exception {
        file(host, pathAndQuery, content.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Writes a file (an image, say) for https://host/pathAndQuery.
     */
    public static synchronized void file(String host, String pathAndQuery, byte[] content) throws Exception {
        if (!started) {
            try {
                // One test JVM at a time serves ports 443 and 80 (checkouts side by side wait here).
                portsLock = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "coinlurker-sites.lock"),
                        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock();
                new SiteServer(ROOT).start();
            } catch (OverlappingFileLockException | BindException alreadyServing) {
                // started by another class loader of this JVM, serving the same folder
            }
            started = true;
        }
        // A query stays part of the file name: /list?page=2 on host h becomes the file
        // target/sites/h/list?page=2.
        File file = new File(new File(ROOT, host), pathAndQuery);
        file.getParentFile().mkdirs();
        // A page for any query replaces the query-bound pages of other tests at that path.
        File[] queryBound = pathAndQuery.contains("?") ? null
                : file.getParentFile().listFiles((dir, name) -> name.startsWith(file.getName() + "?"));
        for (File old : queryBound == null ? new File[0] : queryBound) {
            old.delete();
        }
        // Files.write creates or truncates the file, so a second write to the same path replaces
        // the page.
        Files.write(file.toPath(), content);
    }

    /**
     * A row of Clien's list page; without an author the row breaks the reader.
     */
    public static String clienRow(String id, String title, String author) {
        // Title and author go into the HTML as given. The time, reply count and hit count are
        // fixed, so every row differs only in its id, title and author.
        return "<a class='symph-row' href='/service/board/cm_vcoin/" + id + "'>"
                + "<span data-role='list-title-text'>" + title + "</span>"
                + (author == null ? "" : "<div class='list_author'><span class='nickname'>" + author + "</span></div>")
                + "<div class='list_time'><span>10:00</span></div><div class='list_reply'><span>3</span></div>"
                + "<div class='list_hit'><span>42</span></div></a>";
    }
}
