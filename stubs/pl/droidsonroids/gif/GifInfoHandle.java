// Stands in for android-gif-drawable's GifInfoHandle, whose decoder is native code for Android
// only: the JVM's GIF reader (javax.imageio) decodes each frame as it is due, and it is composed
// here onto the GIF's logical screen. The statics take the handle's gifInfoPtr, as the library's
// native calls do.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.Rect;

import org.w3c.dom.NodeList;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;

public class GifInfoHandle {
    private static final String FORMAT = "javax_imageio_gif_image_1.0";
    private static final AtomicLong NEXT_PTR = new AtomicLong(1);
    private static final Map<Long, WeakReference<GifInfoHandle>> HANDLES = new ConcurrentHashMap<>();

    public final long gifInfoPtr = NEXT_PTR.getAndIncrement();
    final int width;
    final int height;
    // 0 loops forever; a GIF without a NETSCAPE loop block plays once
    private final int loopCount;
    private final int frameCount;
    private final ImageReader reader;
    // the logical screen as the current frame left it, and what its disposal asks of the next
    private int[] canvas;
    private int[] previous;
    private String disposal = "none";
    private final Rect area = new Rect();
    private int currentIndex = -1;
    private int currentLoop;
    private volatile boolean recycled;

    /**
     * The library throws IllegalArgumentException when the stream doesn't support mark. Here any
     * stream is taken, and ImageIO wraps it.
     */
    GifInfoHandle(InputStream stream) throws IOException {
        reader = ImageIO.getImageReadersByFormatName("gif").next();
        try {
            reader.setInput(ImageIO.createImageInputStream(stream));
            IIOMetadataNode screen = node(reader.getStreamMetadata(), "javax_imageio_gif_stream_1.0",
                    "LogicalScreenDescriptor");
            width = Integer.parseInt(screen.getAttribute("logicalScreenWidth"));
            height = Integer.parseInt(screen.getAttribute("logicalScreenHeight"));
            frameCount = reader.getNumImages(true);
            int loops = 1;
            NodeList extensions = ((IIOMetadataNode) reader.getImageMetadata(0).getAsTree(FORMAT))
                    .getElementsByTagName("ApplicationExtension");
            for (int i = 0; i < extensions.getLength(); i++) {
                IIOMetadataNode extension = (IIOMetadataNode) extensions.item(i);
                byte[] data = (byte[]) extension.getUserObject();
                if ("NETSCAPE".equals(extension.getAttribute("applicationID")) && data.length >= 3) {
                    loops = (data[1] & 0xff) | (data[2] & 0xff) << 8;
                }
            }
            loopCount = loops;
        } catch (RuntimeException e) {
            throw new IOException("Not a readable GIF", e);
        }
        canvas = new int[width * height];
        HANDLES.put(gifInfoPtr, new WeakReference<>(this));
    }

    /** Composes frame index onto the screen, after the disposal the frame before it asked for. */
    private int compose(int index) throws IOException {
        if (index == 0 || disposal.equals("restoreToBackgroundColor")) {
            Rect clear = index == 0 ? new Rect(0, 0, width, height) : area;
            for (int y = clear.top; y < clear.bottom; y++) {
                Arrays.fill(canvas, y * width + clear.left, y * width + clear.right, 0);
            }
        } else if (disposal.equals("restoreToPrevious")) {
            canvas = previous;
        }
        BufferedImage image = reader.read(index);
        IIOMetadata metadata = reader.getImageMetadata(index);
        IIOMetadataNode place = node(metadata, FORMAT, "ImageDescriptor");
        IIOMetadataNode control = node(metadata, FORMAT, "GraphicControlExtension");
        int left = Integer.parseInt(place.getAttribute("imageLeftPosition"));
        int top = Integer.parseInt(place.getAttribute("imageTopPosition"));
        area.set(left, top, Math.min(width, left + image.getWidth()), Math.min(height, top + image.getHeight()));
        disposal = control == null ? "none" : control.getAttribute("disposalMethod");
        previous = disposal.equals("restoreToPrevious") ? canvas.clone() : null;
        for (int y = area.top; y < area.bottom; y++) {
            for (int x = area.left; x < area.right; x++) {
                int pixel = image.getRGB(x - left, y - top);
                if (pixel >>> 24 != 0) {
                    canvas[y * width + x] = pixel;
                }
            }
        }
        // A delay under 20 ms shows as 100 ms, as browsers do.
        int delay = control == null ? 0 : Integer.parseInt(control.getAttribute("delayTime"));
        return delay < 2 ? 100 : delay * 10;
    }

    private static IIOMetadataNode node(IIOMetadata metadata, String format, String name) {
        NodeList nodes = ((IIOMetadataNode) metadata.getAsTree(format)).getElementsByTagName(name);
        return nodes.getLength() == 0 ? null : (IIOMetadataNode) nodes.item(0);
    }

    private static GifInfoHandle of(long gifInfoPtr) {
        return HANDLES.get(gifInfoPtr).get();
    }

    /**
     * Draws the next frame into bitmap and returns how long it shows (ms), or -1 once the last
     * loop has ended.
     */
    public static long renderFrame(long gifInfoPtr, Bitmap bitmap) {
        GifInfoHandle handle = of(gifInfoPtr);
        int last = handle.frameCount - 1;
        if (handle.currentIndex == last && handle.loopCount != 0 && handle.currentLoop >= handle.loopCount) {
            return -1;
        }
        handle.currentIndex = handle.currentIndex == last ? 0 : handle.currentIndex + 1;
        int delay;
        try {
            delay = handle.compose(handle.currentIndex);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        bitmap.setPixels(handle.canvas, 0, handle.width, 0, 0, handle.width, handle.height);
        if (handle.currentIndex == last) {
            handle.currentLoop++;
        }
        return delay;
    }

    public static int getCurrentFrameIndex(long gifInfoPtr) {
        return of(gifInfoPtr).currentIndex;
    }

    public static int getCurrentLoop(long gifInfoPtr) {
        return of(gifInfoPtr).currentLoop;
    }

    public static int getLoopCount(long gifInfoPtr) {
        return of(gifInfoPtr).loopCount;
    }

    /** Goes back before the first frame; false when the handle was there already. */
    public static boolean reset(long gifInfoPtr) {
        GifInfoHandle handle = of(gifInfoPtr);
        boolean moved = handle.currentIndex != -1;
        handle.currentIndex = -1;
        handle.currentLoop = 0;
        return moved;
    }

    public int getNumberOfFrames() {
        return frameCount;
    }

    public boolean isRecycled() {
        return recycled;
    }

    public void recycle() {
        recycled = true;
        HANDLES.remove(gifInfoPtr);
        reader.dispose();
    }
}
