package gif.render;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * A single-threaded ScheduledThreadPoolExecutor that discards rejected tasks.
 */
public final class RenderExecutor extends ScheduledThreadPoolExecutor {
    public static final int NO_FLAGS;

    static {
        NO_FLAGS = 0;
    }

    /**
     * Constructs a new RenderExecutor that discards rejected tasks.
     * Uses a single-threaded ScheduledThreadPoolExecutor.
     */
    public RenderExecutor() {
        // One thread runs every task in order. Tasks rejected after shutdown are dropped without
        // an exception.
        super(1, new ThreadPoolExecutor.DiscardPolicy());
    }

    /**
     * Instance holder for the singleton RenderExecutor instance.
     */
    public static final class InstanceHolder {
        
        // The shared RenderExecutor instance
        public static final RenderExecutor INSTANCE = new RenderExecutor();
    }
}
