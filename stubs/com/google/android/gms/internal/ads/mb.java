// Stands in for the Mobile Ads SDK's internal shingle hashing helper (renamed mb): a polynomial hash
// over word hashes modulo 1073807359 with base 16785407, as app.task2.MultiTask.computeHash rolls it.
package com.google.android.gms.internal.ads;

import java.util.Arrays;
import java.util.PriorityQueue;

public final class mb {
    private static final long MOD = 1073807359L;
    private static final long BASE = 16785407L;

    private mb() {
    }

    /** The hash of the first n words. */
    public static long D(String[] words, int n) {
        long hash = 0;
        for (int i = 0; i < n; i++) {
            hash = (hash * BASE % MOD + (gB.b(words[i]) + 2147483647L) % MOD) % MOD;
        }
        return hash;
    }

    /** base to the power exp, modulo MOD. */
    public static long c(int exp, long base) {
        long result = 1;
        for (int i = 0; i < exp; i++) {
            result = result * base % MOD;
        }
        return result;
    }

    /** The n words from start, joined by spaces. */
    public static String n(String[] words, int start, int n) {
        return String.join(" ", Arrays.copyOfRange(words, start, start + n));
    }

    /** Keeps the `capacity` smallest distinct hashes in the queue. */
    @SuppressWarnings("unchecked")
    public static void x(int capacity, long hash, String words, int wordCount, PriorityQueue queue) {
        for (Object entry : queue) {
            if (((T5_2) entry).b == hash) {
                return;
            }
        }
        queue.add(new T5_2(hash, words));
        if (queue.size() > capacity) {
            queue.poll();
        }
    }
}
