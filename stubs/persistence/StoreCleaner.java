// Stand-in for Firebase transport's store clean-up (not served): the number of events removed.
package persistence;

public interface StoreCleaner {

    int cleanUp();
}
