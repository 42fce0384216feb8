/*
 * Shared singletons keyed by an integer index, each serving several callback interfaces by
 * switching on that index. getValue reads a configuration flag chosen by the index. accept
 * forwards an ad event to a listener, close releases a Releasable, and createFilters builds a
 * filter chain. Indices with no case of their own fall into the default branch of each switch.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConstantSupplier implements ValueSource, FailureCallback, FilterFactory, ObjectConsumer, ItemCloser {
    /**
     * Indices 18 to 29 are declared here but assigned in the static block at the end of the class.
     */
    public static final ConstantSupplier KIND_EIGHTEEN;
    public static final ConstantSupplier KIND_NINETEEN;
    public static final ConstantSupplier KIND_TWENTY;
    public static final ConstantSupplier KIND_TWENTY_ONE;
    public static final ConstantSupplier KIND_TWENTY_THREE;
    public static final ConstantSupplier KIND_TWENTY_FOUR;
    public static final ConstantSupplier KIND_TWENTY_FIVE;
    public static final ConstantSupplier KIND_TWENTY_SIX;
    public static final ConstantSupplier KIND_TWENTY_SEVEN;
    public static final ConstantSupplier KIND_TWENTY_EIGHT;
    public static final ConstantSupplier KIND_TWENTY_NINE;
    public static final ConstantSupplier KIND_ZERO = new ConstantSupplier(0);
    public static final ConstantSupplier KIND_TWO = new ConstantSupplier(2);
    public static final ConstantSupplier KIND_FIVE = new ConstantSupplier(5);
    public static final ConstantSupplier KIND_SIX = new ConstantSupplier(6);
    public static final ConstantSupplier KIND_TWELVE = new ConstantSupplier(12);
    public static final ConstantSupplier KIND_THIRTEEN = new ConstantSupplier(13);
    public static final ConstantSupplier KIND_FOURTEEN = new ConstantSupplier(14);
    public static final ConstantSupplier KIND_FIFTEEN = new ConstantSupplier(15);
    public static final ConstantSupplier KIND_SIXTEEN = new ConstantSupplier(16);
    public static final ConstantSupplier KIND_SEVENTEEN = new ConstantSupplier(17);
    // Shared start and stop events that ResultListener posts; no other index uses 30 or 31.
    public static final ConstantSupplier STARTED = new ConstantSupplier(30);
    public static final ConstantSupplier STOPPED = new ConstantSupplier(31);
    /**
     * Selects the behaviour of every switch; it is fixed at construction.
     */
    public final int index;

    /**
     * The constructor is public, so any index can be built. Indices 1, 3, 4, 7 to 11 and 22 have
     * no constant here and take the default-flag path in getValue.
     */
    public ConstantSupplier(int i) {
        this.index = i;
    }

    @Override
    public void accept(Object obj) {
        // Index 26 reports an ad error made by AdErrorFactory from 11 and two nulls; 27 and 28
        // report open and close on an AdCallback.
        switch (this.index) {
            case 26:
                ((AdErrorListener) obj).onAdError(AdErrorFactory.create(11, null, null));
                return;
            case 27:
                ((AdCallback) obj).onAdOpened();
                return;
            case 28:
                ((AdCallback) obj).onAdClosed();
                return;
            // Every index other than 26 to 28, such as 29, lands here and must be given an
            // AdCallback, or the cast throws ClassCastException.
            default:
                ((AdCallback) obj).onAdClicked();
                return;
        }
    }

    /**
     * Ignores the index; the object must implement Releasable or the cast throws.
     */
    @Override
    public void close(Object obj) {
        ((Releasable) obj).release();
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public Object getValue() {
        // Integer results come from casting the long flag to int, which truncates it: a flag value
        // of 4294967297 comes back as 1. Long and string flags are returned as read.
        switch (this.index) {
            case 0: {
                // Reading FlagKeys.ALL forces that class to initialize before the flag is
                // read, even though the value is unused. Every branch repeats this, together with
                // FlagSource.CURRENT.get().
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return Integer.valueOf((int) ((Long) FlagKeys.firstIntFlag.read()).longValue());
            }
            case 1:
            case 3:
            case 4:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 13:
            case 22:
            case 25:
            // Shared by every index without its own case, including the ones listed above and
            // every index from 25 up.
            default: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.defaultLongFlag.read();
            }
            case 2: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return Integer.valueOf((int) ((Long) FlagKeys.secondIntFlag.read()).longValue());
            }
            case 5: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (String) FlagKeys.firstStringFlag.read();
            }
            case 6: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (String) FlagKeys.secondStringFlag.read();
            }
            case 12: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return Integer.valueOf((int) ((Long) FlagKeys.thirdIntFlag.read()).longValue());
            }
            case 14: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return Integer.valueOf((int) ((Long) FlagKeys.fourthIntFlag.read()).longValue());
            }
            case 15: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return Integer.valueOf((int) ((Long) FlagKeys.fifthIntFlag.read()).longValue());
            }
            case 16: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.firstLongFlag.read();
            }
            case 17: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.secondLongFlag.read();
            }
            case 18: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.thirdLongFlag.read();
            }
            case 19: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.fourthLongFlag.read();
            }
            case 20: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.fifthLongFlag.read();
            }
            case 21: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.sixthLongFlag.read();
            }
            case 23: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (Long) FlagKeys.seventhLongFlag.read();
            }
            case 24: {
                List defaults = FlagKeys.ALL;
                FlagSource.CURRENT.get();
                return (String) FlagKeys.thirdStringFlag.read();
            }
        }
    }

    @Override
    public StreamFilter[] createFilters() {
        AtomicInteger atomicInteger = FilterCounters.COUNTER;
        return new StreamFilter[]{new PrimaryFilter(), new SecondaryFilter(), new ConfiguredFilter(FilterFormats.DEFAULT_FORMAT, 32, FilterOption.STANDARD)};
    }

    static {
        KIND_EIGHTEEN = new ConstantSupplier(18);
        KIND_NINETEEN = new ConstantSupplier(19);
        KIND_TWENTY = new ConstantSupplier(20);
        KIND_TWENTY_ONE = new ConstantSupplier(21);
        KIND_TWENTY_THREE = new ConstantSupplier(23);
        KIND_TWENTY_FOUR = new ConstantSupplier(24);
        KIND_TWENTY_FIVE = new ConstantSupplier(25);
        KIND_TWENTY_SIX = new ConstantSupplier(26);
        KIND_TWENTY_SEVEN = new ConstantSupplier(27);
        KIND_TWENTY_EIGHT = new ConstantSupplier(28);
        KIND_TWENTY_NINE = new ConstantSupplier(29);
    }
}
