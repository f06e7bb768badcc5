/*
 * Holds up to 67 ContextInstanceHandle objects, each in its own volatile field with its own lazily
 * created lock, and maps fixed string keys to those slots through unrolled switches.
 * computeIfAbsent, getIfPresent and remove switch on the key's hashCode and confirm with equals.
 * They then hand off to the slot's ch method, a direct field read, or the slot's rh method; any
 * other key throws IllegalArgumentException. A ch method fills an empty slot by double-checked
 * locking and calls the supplier while holding the slot's lock, and an rh method clears the slot
 * under that same lock. getAllPresent and removeEach walk all 67 slots in index order, reading or
 * clearing each one on its own rather than in one atomic step.
 */
package io.quarkus.arc.generator;

import io.quarkus.arc.ContextInstanceHandle;
import io.quarkus.arc.impl.ContextInstances;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Each slot N is made of handleN, lockN, lazyLockN, LOCKN_UPDATER, chN and rhN, and one case in
 * each of the three switches wires a fixed key to that N. A new slot needs all six members, a case
 * in every switch, and a line in getAllPresent and in removeEach. Without these it is either
 * unreachable by key or skipped by the bulk methods.
 */
public class Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances implements ContextInstances {

    /**
     * Slot 0's handle, reached from the key in the case for hash 364825533. It is volatile, so the
     * unlocked reads in ch0, rh0, getIfPresent and getAllPresent see a handle that was fully built
     * by the thread that stored it.
     */
    private volatile ContextInstanceHandle handle0;
    /**
     * Guards slot 0's writes. It stays null until first needed, is set once through LOCK0_UPDATER
     * and is never reset, so an object whose slot 0 is never computed allocates no lock for it.
     */
    private volatile Lock lock0;

    /**
     * Returns slot 0's lock and creates it on first use without synchronizing. Racing callers may
     * each allocate a ReentrantLock, but the compare-and-set installs exactly one, and every
     * caller returns that installed lock.
     */
    private Lock lazyLock0() {
        // Once installed the lock never changes, so a non-null volatile read can be returned
        // directly with no allocation.
        if (lock0 != null) {
            return lock0;
        }
        // A candidate lock. It is discarded if another thread installs its own first, and nothing
        // else keeps a reference to it.
        Lock l = new ReentrantLock();
        // Succeeds only while lock0 is still null. For example, two threads both read null above:
        // one swaps its lock in and returns it, and the other gets false and falls through.
        if (LOCK0_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        // Losing the race means the winner has already set lock0, and it stays set, so this
        // re-read is non-null and is the same lock the winner returned.
        return lock0;
    }

    /**
     * A reflective handle on the lock0 field, used for the atomic install. newUpdater needs a
     * volatile field of type Lock with exactly this name, so renaming lock0 or dropping volatile
     * makes class initialization fail with an exception.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK0_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock0");

    /**
     * Returns the handle for a known key, filling its slot through the matching ch method if it is
     * empty. The supplier is passed along untouched and runs only if that slot is still empty once
     * the slot's lock is held. Slots are fixed fields, so a key outside the 67 known ones cannot
     * be stored anywhere and throws.
     */
    @Override
    public ContextInstanceHandle computeIfAbsent(String string, Supplier supplier) {
        // A null key throws NullPointerException here, before any case is tried. The case labels
        // are distinct hashes listed in ascending order, which is unrelated to slot numbers.
        switch (string.hashCode()) {
            case -2076391664:
                // The hash only narrows the choice, and equals confirms the exact key, because two
                // different strings can share a hashCode. This first case leads to slot 3, not
                // slot 0.
                if (string.equals("2VuxwwzGCa1HYBUVqAAna6a1uqA")) {
                    // The return leaves the method, so the break below is reached only when equals
                    // fails.
                    return ch3(supplier);
                }
                // A string with this hash that is not the expected key leaves here, is not tried
                // against any other case, and ends at the IllegalArgumentException.
                break;
            case -1953538969:
                // Slot 14 is paired with this hash in all three switches. getIfPresent and remove
                // must keep the same pairing, or they would read or clear a different slot than
                // the one filled here.
                if (string.equals("BokZmwTU5mHkDMpbrQJc7ZXrdrg")) {
                    return ch14(supplier);
                }
                break;
            case -1909083731:
                if (string.equals("Xjl_Ct0aExx2cotYG3jARmj8eRk")) {
                    return ch34(supplier);
                }
                break;
            case -1898954016:
                if (string.equals("ooVY9rtFIO3bVyuGJq4gc54_0nM")) {
                    return ch55(supplier);
                }
                break;
            case -1587206166:
                if (string.equals("DEGAfkehjdjqNtynhdUJX5UphN8")) {
                    return ch16(supplier);
                }
                break;
            case -1537630751:
                if (string.equals("dVbAxO19rvE3L6lrACq1Lo9lgt8")) {
                    return ch38(supplier);
                }
                break;
            case -1375019671:
                if (string.equals("2wdfQQ5VvyhQ01yazElGwsgM03Q")) {
                    return ch4(supplier);
                }
                break;
            case -1342239904:
                if (string.equals("wSCUtUqFeD_yXgzZhAmN1N5RwlU")) {
                    // A null from ch65 is passed straight back, because computeIfAbsent adds no
                    // null check of its own.
                    return ch65(supplier);
                }
                break;
            case -1296886140:
                if (string.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")) {
                    return ch2(supplier);
                }
                break;
            case -1293162804:
                if (string.equals("Q4sdlrJe5n1RdxU2L7--jwbLDN8")) {
                    return ch27(supplier);
                }
                break;
            case -1224814166:
                if (string.equals("8SQaQv0GqTQZTNU5nOWwuqINTJo")) {
                    return ch8(supplier);
                }
                break;
            case -1158128198:
                if (string.equals("ru33oQBqdnaGPns3VbgY4vyqBb4")) {
                    return ch60(supplier);
                }
                break;
            case -1154459746:
                if (string.equals("g-LcUBvo1ikJzatWYJ9z_QV_nW8")) {
                    return ch41(supplier);
                }
                break;
            case -1066047801:
                if (string.equals("A5MXmZq84WpdGDzwXrBfMdDdilc")) {
                    return ch12(supplier);
                }
                break;
            case -1045964882:
                if (string.equals("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")) {
                    return ch18(supplier);
                }
                break;
            case -997756650:
                if (string.equals("sQ90jt4W6eOKt99CAvfOQFG5mOU")) {
                    return ch62(supplier);
                }
                break;
            case -980839413:
                if (string.equals("mT85anKHYHOLTbMuUbH8zFFaDjE")) {
                    return ch52(supplier);
                }
                break;
            case -943216978:
                if (string.equals("XMmm1GqQR7dRavgJUjk3vjU1FjU")) {
                    return ch33(supplier);
                }
                break;
            case -772100578:
                if (string.equals("QszJfHASxynHa5wcsq5RVsl-AzQ")) {
                    return ch28(supplier);
                }
                break;
            case -753432295:
                if (string.equals("z-hD9y-nc5EtDd98YEsmYuG3jhU")) {
                    return ch66(supplier);
                }
                break;
            case -734518907:
                if (string.equals("9xTW2dDi91n7NOyGY2jYW1Wg3jw")) {
                    return ch11(supplier);
                }
                break;
            case -505695062:
                if (string.equals("a56-vCLmSQ1zLyPcseBJaInZIE4")) {
                    return ch37(supplier);
                }
                break;
            case -421872308:
                if (string.equals("NELBqZhTVScBo_QgTSpYYYrxGlc")) {
                    return ch24(supplier);
                }
                break;
            case -121388833:
                if (string.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA")) {
                    return ch20(supplier);
                }
                break;
            case -99013792:
                if (string.equals("SqEKRm4PZ_YFsftZ9Axrn1xJlg8")) {
                    return ch29(supplier);
                }
                break;
            case -32721157:
                if (string.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU")) {
                    return ch43(supplier);
                }
                break;
            case -11928878:
                if (string.equals("MzXcodgKVDeYhcz-199l7yCQl5g")) {
                    return ch23(supplier);
                }
                break;
            case 36941325:
                if (string.equals("99wZXQSbq8PNi-ANQVXZdBbVy5c")) {
                    return ch10(supplier);
                }
                break;
            case 70221486:
                if (string.equals("rOA7SNuZI6uqo4UFXLub8HF_Ohc")) {
                    return ch59(supplier);
                }
                break;
            case 82703489:
                if (string.equals("i6JUDOrS-AVpDyBhQLcHUCQqRMw")) {
                    // Hash 82703489 resolves to slot 45. The caller's supplier goes to ch45 and
                    // runs only if slot 45 is empty at that point.
                    return ch45(supplier);
                }
                break;
            case 170744102:
                if (string.equals("EpoU6nlamdSMHmgpocde_RsD3xA")) {
                    return ch17(supplier);
                }
                break;
            case 183941247:
                if (string.equals("iiyPaRXHtQM49DfbMQvRbE2PSeU")) {
                    return ch48(supplier);
                }
                break;
            case 287544878:
                if (string.equals("umRy6YIhz-oUwVMd9P11OYTf_f8")) {
                    return ch63(supplier);
                }
                break;
            case 331038369:
                if (string.equals("YK6iJybhhhmqyJ1fhDPiPogLunw")) {
                    return ch35(supplier);
                }
                break;
            case 364825533:
                if (string.equals("-5x3e_f8DFMI79LPSTxMuAZ25Bw")) {
                    // Slot 0 falls in the middle of the switch because cases are ordered by hash.
                    // Slot numbers only decide field names and the order used by getAllPresent and
                    // removeEach.
                    return ch0(supplier);
                }
                break;
            case 596991679:
                if (string.equals("gtVxB5JTbmh-z2aWfbeANF22wN0")) {
                    return ch42(supplier);
                }
                break;
            case 624904838:
                if (string.equals("54GjMwcN_YM7b0nOrpFiM4dEaYQ")) {
                    return ch5(supplier);
                }
                break;
            case 701928632:
                if (string.equals("6iOnGmXyQegv0r0UO5x24oAWr5o")) {
                    return ch6(supplier);
                }
                break;
            case 720636589:
                if (string.equals("-ZUpU2sgqJFSGcq5bcEOn7IFvM4")) {
                    return ch1(supplier);
                }
                break;
            case 732094686:
                if (string.equals("v6qIkaFnToC9QeTSU4y2a5a0v8U")) {
                    return ch64(supplier);
                }
                break;
            case 758413087:
                if (string.equals("WJuZ7nuwjHLPcOMorj5s-Avd4-Q")) {
                    return ch32(supplier);
                }
                break;
            case 787728681:
                if (string.equals("8SYXxBA7SR56eU0jq1-zSRDmoE8")) {
                    return ch9(supplier);
                }
                break;
            case 941793149:
                if (string.equals("lr-gdUkyP8T9jA3RyX3wjZAZJRs")) {
                    return ch51(supplier);
                }
                break;
            case 945313761:
                if (string.equals("iQlu9JkI4p_76rfbcEhcFFUlSCQ")) {
                    return ch46(supplier);
                }
                break;
            case 948141941:
                if (string.equals("e_tl2z6eJC3fIuE1SCE8XNByAZk")) {
                    return ch39(supplier);
                }
                break;
            case 988235712:
                if (string.equals("GZyRFqXjnwBW_e05dmn1h1d-NQs")) {
                    return ch19(supplier);
                }
                break;
            case 1001160215:
                if (string.equals("LrLFfET8i6EUv-uUncolP8DwVo4")) {
                    return ch22(supplier);
                }
                break;
            case 1004240710:
                if (string.equals("Cav5RzXKZIuC99rpiYDDUdlEe_k")) {
                    return ch15(supplier);
                }
                break;
            case 1165658931:
                if (string.equals("lmEKIG6swx5tqVnzBfhCqyhD0w0")) {
                    return ch50(supplier);
                }
                break;
            case 1285757486:
                if (string.equals("NIsETfXKGqOM_F5Znb5h6Tg8WrE")) {
                    return ch25(supplier);
                }
                break;
            case 1319345157:
                if (string.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo")) {
                    return ch47(supplier);
                }
                break;
            case 1448326278:
                if (string.equals("oP070KBPCpoNE-3HrsYO_YnonqU")) {
                    return ch54(supplier);
                }
                break;
            case 1556776163:
                if (string.equals("Ngm7VFhk1EkpnE9Dmcun5EqJOs0")) {
                    return ch26(supplier);
                }
                break;
            case 1598332552:
                if (string.equals("hhvwViNWcd6tIPluBHpU4L3vUns")) {
                    return ch44(supplier);
                }
                break;
            case 1608645709:
                if (string.equals("feyeOOQS1_M-Tb6kwEcExKbEgF0")) {
                    return ch40(supplier);
                }
                break;
            case 1705894159:
                if (string.equals("nc3IW2Bs7yz_9P9Vm8-qtyLArUM")) {
                    // Slot 53. While it holds a handle, a different supplier passed for this key
                    // on a later call is never run, because ch53 returns the stored handle.
                    return ch53(supplier);
                }
                break;
            case 1720359681:
                if (string.equals("rxWUIALcFU1eVfgXd5wy4PbLDfs")) {
                    return ch61(supplier);
                }
                break;
            case 1755696238:
                if (string.equals("ZGQ53098O7EQwbXUYCQYYQlp9l8")) {
                    return ch36(supplier);
                }
                break;
            case 1819707397:
                if (string.equals("Vjm2hphPTUShgv9MdpQ7IxocVcI")) {
                    return ch31(supplier);
                }
                break;
            case 1923653883:
                if (string.equals("H39S7toq_vmuxGeOK9HOauilub0")) {
                    return ch21(supplier);
                }
                break;
            case 1935602604:
                if (string.equals("VcqavduYXFHfpLBI8KnsUDf06bg")) {
                    return ch30(supplier);
                }
                break;
            case 1965292752:
                if (string.equals("qh0u870VSBU0WkadANB5jIludWM")) {
                    return ch56(supplier);
                }
                break;
            case 1988762607:
                if (string.equals("l3yVK-qHhoevreo2pd3jEctestU")) {
                    return ch49(supplier);
                }
                break;
            case 2012367717:
                if (string.equals("7SdvipeLDP7Etrnc1BYancRo4fk")) {
                    return ch7(supplier);
                }
                break;
            case 2061303658:
                if (string.equals("quIgXoF9c9bNp_oA2ZNQ_1et-YQ")) {
                    return ch58(supplier);
                }
                break;
            case 2074359484:
                if (string.equals("Am5KaekZxASGgY7RnwaxLMnCXrk")) {
                    return ch13(supplier);
                }
                break;
            case 2106979069:
                if (string.equals("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")) {
                    // The highest hash and last case, leading to slot 57. Any key that matched
                    // nothing above falls from here to the throw.
                    return ch57(supplier);
                }
                break;
        }
        // Reached for any key that matches no case, including a key whose hash matches but whose
        // text does not. No slot is touched and the supplier is never called.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * Return the context instance handle that was previously computed for the specified producible.
     * 
     * @return the handle or {@code null}
     */
    @Override
    public ContextInstanceHandle getIfPresent(String string) {
        // A lock-free lookup that returns the slot's volatile field as it is at this moment. A
        // handle still being built under the slot's lock in another thread reads as null until it
        // is stored.
        switch (string.hashCode()) {
            case -2076391664:
                if (string.equals("2VuxwwzGCa1HYBUVqAAna6a1uqA")) {
                    // Reads handle3 directly without taking lock3, so this never blocks behind a
                    // running supplier.
                    return handle3;
                }
                // Mismatched text with this hash goes from here to the IllegalArgumentException,
                // not to a null result.
                break;
            case -1953538969:
                if (string.equals("BokZmwTU5mHkDMpbrQJc7ZXrdrg")) {
                    return handle14;
                }
                break;
            case -1909083731:
                if (string.equals("Xjl_Ct0aExx2cotYG3jARmj8eRk")) {
                    return handle34;
                }
                break;
            case -1898954016:
                if (string.equals("ooVY9rtFIO3bVyuGJq4gc54_0nM")) {
                    return handle55;
                }
                break;
            case -1587206166:
                if (string.equals("DEGAfkehjdjqNtynhdUJX5UphN8")) {
                    return handle16;
                }
                break;
            case -1537630751:
                if (string.equals("dVbAxO19rvE3L6lrACq1Lo9lgt8")) {
                    return handle38;
                }
                break;
            case -1375019671:
                if (string.equals("2wdfQQ5VvyhQ01yazElGwsgM03Q")) {
                    return handle4;
                }
                break;
            case -1342239904:
                if (string.equals("wSCUtUqFeD_yXgzZhAmN1N5RwlU")) {
                    return handle65;
                }
                break;
            case -1296886140:
                if (string.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")) {
                    return handle2;
                }
                break;
            case -1293162804:
                if (string.equals("Q4sdlrJe5n1RdxU2L7--jwbLDN8")) {
                    return handle27;
                }
                break;
            case -1224814166:
                if (string.equals("8SQaQv0GqTQZTNU5nOWwuqINTJo")) {
                    return handle8;
                }
                break;
            case -1158128198:
                if (string.equals("ru33oQBqdnaGPns3VbgY4vyqBb4")) {
                    return handle60;
                }
                break;
            case -1154459746:
                if (string.equals("g-LcUBvo1ikJzatWYJ9z_QV_nW8")) {
                    return handle41;
                }
                break;
            case -1066047801:
                if (string.equals("A5MXmZq84WpdGDzwXrBfMdDdilc")) {
                    return handle12;
                }
                break;
            case -1045964882:
                if (string.equals("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")) {
                    return handle18;
                }
                break;
            case -997756650:
                if (string.equals("sQ90jt4W6eOKt99CAvfOQFG5mOU")) {
                    return handle62;
                }
                break;
            case -980839413:
                if (string.equals("mT85anKHYHOLTbMuUbH8zFFaDjE")) {
                    return handle52;
                }
                break;
            case -943216978:
                if (string.equals("XMmm1GqQR7dRavgJUjk3vjU1FjU")) {
                    return handle33;
                }
                break;
            case -772100578:
                if (string.equals("QszJfHASxynHa5wcsq5RVsl-AzQ")) {
                    return handle28;
                }
                break;
            case -753432295:
                if (string.equals("z-hD9y-nc5EtDd98YEsmYuG3jhU")) {
                    // Read without a lock: if ch66 is inside its supplier on another thread, this
                    // returns null rather than waiting.
                    return handle66;
                }
                break;
            case -734518907:
                if (string.equals("9xTW2dDi91n7NOyGY2jYW1Wg3jw")) {
                    return handle11;
                }
                break;
            case -505695062:
                if (string.equals("a56-vCLmSQ1zLyPcseBJaInZIE4")) {
                    return handle37;
                }
                break;
            case -421872308:
                if (string.equals("NELBqZhTVScBo_QgTSpYYYrxGlc")) {
                    return handle24;
                }
                break;
            case -121388833:
                if (string.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA")) {
                    return handle20;
                }
                break;
            case -99013792:
                if (string.equals("SqEKRm4PZ_YFsftZ9Axrn1xJlg8")) {
                    return handle29;
                }
                break;
            case -32721157:
                if (string.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU")) {
                    return handle43;
                }
                break;
            case -11928878:
                if (string.equals("MzXcodgKVDeYhcz-199l7yCQl5g")) {
                    return handle23;
                }
                break;
            case 36941325:
                if (string.equals("99wZXQSbq8PNi-ANQVXZdBbVy5c")) {
                    return handle10;
                }
                break;
            case 70221486:
                if (string.equals("rOA7SNuZI6uqo4UFXLub8HF_Ohc")) {
                    return handle59;
                }
                break;
            case 82703489:
                if (string.equals("i6JUDOrS-AVpDyBhQLcHUCQqRMw")) {
                    return handle45;
                }
                break;
            case 170744102:
                if (string.equals("EpoU6nlamdSMHmgpocde_RsD3xA")) {
                    return handle17;
                }
                break;
            case 183941247:
                if (string.equals("iiyPaRXHtQM49DfbMQvRbE2PSeU")) {
                    return handle48;
                }
                break;
            case 287544878:
                if (string.equals("umRy6YIhz-oUwVMd9P11OYTf_f8")) {
                    return handle63;
                }
                break;
            case 331038369:
                if (string.equals("YK6iJybhhhmqyJ1fhDPiPogLunw")) {
                    return handle35;
                }
                break;
            case 364825533:
                if (string.equals("-5x3e_f8DFMI79LPSTxMuAZ25Bw")) {
                    // Returns handle0 even while rh0 may be clearing it on another thread; the
                    // result is whatever this single volatile read sees.
                    return handle0;
                }
                break;
            case 596991679:
                if (string.equals("gtVxB5JTbmh-z2aWfbeANF22wN0")) {
                    return handle42;
                }
                break;
            case 624904838:
                if (string.equals("54GjMwcN_YM7b0nOrpFiM4dEaYQ")) {
                    return handle5;
                }
                break;
            case 701928632:
                if (string.equals("6iOnGmXyQegv0r0UO5x24oAWr5o")) {
                    return handle6;
                }
                break;
            case 720636589:
                if (string.equals("-ZUpU2sgqJFSGcq5bcEOn7IFvM4")) {
                    return handle1;
                }
                break;
            case 732094686:
                if (string.equals("v6qIkaFnToC9QeTSU4y2a5a0v8U")) {
                    return handle64;
                }
                break;
            case 758413087:
                if (string.equals("WJuZ7nuwjHLPcOMorj5s-Avd4-Q")) {
                    return handle32;
                }
                break;
            case 787728681:
                if (string.equals("8SYXxBA7SR56eU0jq1-zSRDmoE8")) {
                    return handle9;
                }
                break;
            case 941793149:
                if (string.equals("lr-gdUkyP8T9jA3RyX3wjZAZJRs")) {
                    return handle51;
                }
                break;
            case 945313761:
                if (string.equals("iQlu9JkI4p_76rfbcEhcFFUlSCQ")) {
                    return handle46;
                }
                break;
            case 948141941:
                if (string.equals("e_tl2z6eJC3fIuE1SCE8XNByAZk")) {
                    return handle39;
                }
                break;
            case 988235712:
                if (string.equals("GZyRFqXjnwBW_e05dmn1h1d-NQs")) {
                    return handle19;
                }
                break;
            case 1001160215:
                if (string.equals("LrLFfET8i6EUv-uUncolP8DwVo4")) {
                    return handle22;
                }
                break;
            case 1004240710:
                if (string.equals("Cav5RzXKZIuC99rpiYDDUdlEe_k")) {
                    return handle15;
                }
                break;
            case 1165658931:
                if (string.equals("lmEKIG6swx5tqVnzBfhCqyhD0w0")) {
                    return handle50;
                }
                break;
            case 1285757486:
                if (string.equals("NIsETfXKGqOM_F5Znb5h6Tg8WrE")) {
                    return handle25;
                }
                break;
            case 1319345157:
                if (string.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo")) {
                    // Slot 47's field is read once and returned; no lazy lock is created by a
                    // lookup.
                    return handle47;
                }
                break;
            case 1448326278:
                if (string.equals("oP070KBPCpoNE-3HrsYO_YnonqU")) {
                    return handle54;
                }
                break;
            case 1556776163:
                if (string.equals("Ngm7VFhk1EkpnE9Dmcun5EqJOs0")) {
                    return handle26;
                }
                break;
            case 1598332552:
                if (string.equals("hhvwViNWcd6tIPluBHpU4L3vUns")) {
                    return handle44;
                }
                break;
            case 1608645709:
                if (string.equals("feyeOOQS1_M-Tb6kwEcExKbEgF0")) {
                    return handle40;
                }
                break;
            case 1705894159:
                if (string.equals("nc3IW2Bs7yz_9P9Vm8-qtyLArUM")) {
                    return handle53;
                }
                break;
            case 1720359681:
                if (string.equals("rxWUIALcFU1eVfgXd5wy4PbLDfs")) {
                    return handle61;
                }
                break;
            case 1755696238:
                if (string.equals("ZGQ53098O7EQwbXUYCQYYQlp9l8")) {
                    return handle36;
                }
                break;
            case 1819707397:
                if (string.equals("Vjm2hphPTUShgv9MdpQ7IxocVcI")) {
                    return handle31;
                }
                break;
            case 1923653883:
                if (string.equals("H39S7toq_vmuxGeOK9HOauilub0")) {
                    return handle21;
                }
                break;
            case 1935602604:
                if (string.equals("VcqavduYXFHfpLBI8KnsUDf06bg")) {
                    return handle30;
                }
                break;
            case 1965292752:
                if (string.equals("qh0u870VSBU0WkadANB5jIludWM")) {
                    return handle56;
                }
                break;
            case 1988762607:
                if (string.equals("l3yVK-qHhoevreo2pd3jEctestU")) {
                    return handle49;
                }
                break;
            case 2012367717:
                if (string.equals("7SdvipeLDP7Etrnc1BYancRo4fk")) {
                    return handle7;
                }
                break;
            case 2061303658:
                if (string.equals("quIgXoF9c9bNp_oA2ZNQ_1et-YQ")) {
                    return handle58;
                }
                break;
            case 2074359484:
                if (string.equals("Am5KaekZxASGgY7RnwaxLMnCXrk")) {
                    return handle13;
                }
                break;
            case 2106979069:
                if (string.equals("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")) {
                    // Last case, slot 57; getIfPresent has no default branch, so falling through
                    // means throwing.
                    return handle57;
                }
                break;
        }
        // An unknown key throws here rather than returning null. A null from this method therefore
        // means a known key whose slot is empty.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * Remove the context instance handle that was computed for the specified producible.
     * 
     * @return the handle that was removed or {@code null}
     */
    @Override
    public ContextInstanceHandle remove(String string) {
        // Delegates to the slot's rh method, which returns null for an empty slot. Unknown keys
        // throw, so null from here always means a known key with an empty slot.
        switch (string.hashCode()) {
            case -2076391664:
                if (string.equals("2VuxwwzGCa1HYBUVqAAna6a1uqA")) {
                    // rh3 returns null without locking when slot 3 is empty. Otherwise it returns
                    // the handle it cleared, and the handle itself is not disposed of here.
                    return rh3();
                }
                break;
            case -1953538969:
                if (string.equals("BokZmwTU5mHkDMpbrQJc7ZXrdrg")) {
                    return rh14();
                }
                break;
            case -1909083731:
                if (string.equals("Xjl_Ct0aExx2cotYG3jARmj8eRk")) {
                    return rh34();
                }
                break;
            case -1898954016:
                if (string.equals("ooVY9rtFIO3bVyuGJq4gc54_0nM")) {
                    return rh55();
                }
                break;
            case -1587206166:
                if (string.equals("DEGAfkehjdjqNtynhdUJX5UphN8")) {
                    return rh16();
                }
                break;
            case -1537630751:
                if (string.equals("dVbAxO19rvE3L6lrACq1Lo9lgt8")) {
                    return rh38();
                }
                break;
            case -1375019671:
                if (string.equals("2wdfQQ5VvyhQ01yazElGwsgM03Q")) {
                    return rh4();
                }
                break;
            case -1342239904:
                if (string.equals("wSCUtUqFeD_yXgzZhAmN1N5RwlU")) {
                    return rh65();
                }
                break;
            case -1296886140:
                if (string.equals("0wi88W9XZ3x1f4JVI9ZRjPmtA1I")) {
                    return rh2();
                }
                break;
            case -1293162804:
                if (string.equals("Q4sdlrJe5n1RdxU2L7--jwbLDN8")) {
                    return rh27();
                }
                break;
            case -1224814166:
                if (string.equals("8SQaQv0GqTQZTNU5nOWwuqINTJo")) {
                    return rh8();
                }
                break;
            case -1158128198:
                if (string.equals("ru33oQBqdnaGPns3VbgY4vyqBb4")) {
                    return rh60();
                }
                break;
            case -1154459746:
                if (string.equals("g-LcUBvo1ikJzatWYJ9z_QV_nW8")) {
                    return rh41();
                }
                break;
            case -1066047801:
                if (string.equals("A5MXmZq84WpdGDzwXrBfMdDdilc")) {
                    return rh12();
                }
                break;
            case -1045964882:
                if (string.equals("F6dWZ8PPQ0CxDrZ1Db9htsD3AAc")) {
                    return rh18();
                }
                break;
            case -997756650:
                if (string.equals("sQ90jt4W6eOKt99CAvfOQFG5mOU")) {
                    return rh62();
                }
                break;
            case -980839413:
                if (string.equals("mT85anKHYHOLTbMuUbH8zFFaDjE")) {
                    return rh52();
                }
                break;
            case -943216978:
                if (string.equals("XMmm1GqQR7dRavgJUjk3vjU1FjU")) {
                    return rh33();
                }
                break;
            case -772100578:
                if (string.equals("QszJfHASxynHa5wcsq5RVsl-AzQ")) {
                    return rh28();
                }
                break;
            case -753432295:
                if (string.equals("z-hD9y-nc5EtDd98YEsmYuG3jhU")) {
                    // Slot 66 is cleared through rh66; the key's position in this switch does not
                    // affect the order in which removeEach visits slots.
                    return rh66();
                }
                break;
            case -734518907:
                if (string.equals("9xTW2dDi91n7NOyGY2jYW1Wg3jw")) {
                    return rh11();
                }
                break;
            case -505695062:
                if (string.equals("a56-vCLmSQ1zLyPcseBJaInZIE4")) {
                    return rh37();
                }
                break;
            case -421872308:
                if (string.equals("NELBqZhTVScBo_QgTSpYYYrxGlc")) {
                    return rh24();
                }
                break;
            case -121388833:
                if (string.equals("GmZEhoO7TWfgjaVOAj3fHO9IsnA")) {
                    return rh20();
                }
                break;
            case -99013792:
                if (string.equals("SqEKRm4PZ_YFsftZ9Axrn1xJlg8")) {
                    return rh29();
                }
                break;
            case -32721157:
                if (string.equals("hHkvlriVgWNqyoqIfm-YMVHlxSU")) {
                    return rh43();
                }
                break;
            case -11928878:
                if (string.equals("MzXcodgKVDeYhcz-199l7yCQl5g")) {
                    return rh23();
                }
                break;
            case 36941325:
                if (string.equals("99wZXQSbq8PNi-ANQVXZdBbVy5c")) {
                    return rh10();
                }
                break;
            case 70221486:
                if (string.equals("rOA7SNuZI6uqo4UFXLub8HF_Ohc")) {
                    return rh59();
                }
                break;
            case 82703489:
                if (string.equals("i6JUDOrS-AVpDyBhQLcHUCQqRMw")) {
                    return rh45();
                }
                break;
            case 170744102:
                if (string.equals("EpoU6nlamdSMHmgpocde_RsD3xA")) {
                    return rh17();
                }
                break;
            case 183941247:
                if (string.equals("iiyPaRXHtQM49DfbMQvRbE2PSeU")) {
                    return rh48();
                }
                break;
            case 287544878:
                if (string.equals("umRy6YIhz-oUwVMd9P11OYTf_f8")) {
                    return rh63();
                }
                break;
            case 331038369:
                if (string.equals("YK6iJybhhhmqyJ1fhDPiPogLunw")) {
                    return rh35();
                }
                break;
            case 364825533:
                if (string.equals("-5x3e_f8DFMI79LPSTxMuAZ25Bw")) {
                    // Slot 0's removal. Its result is handed back to the caller unchanged, null
                    // included.
                    return rh0();
                }
                break;
            case 596991679:
                if (string.equals("gtVxB5JTbmh-z2aWfbeANF22wN0")) {
                    return rh42();
                }
                break;
            case 624904838:
                if (string.equals("54GjMwcN_YM7b0nOrpFiM4dEaYQ")) {
                    return rh5();
                }
                break;
            case 701928632:
                if (string.equals("6iOnGmXyQegv0r0UO5x24oAWr5o")) {
                    return rh6();
                }
                break;
            case 720636589:
                if (string.equals("-ZUpU2sgqJFSGcq5bcEOn7IFvM4")) {
                    return rh1();
                }
                break;
            case 732094686:
                if (string.equals("v6qIkaFnToC9QeTSU4y2a5a0v8U")) {
                    return rh64();
                }
                break;
            case 758413087:
                if (string.equals("WJuZ7nuwjHLPcOMorj5s-Avd4-Q")) {
                    return rh32();
                }
                break;
            case 787728681:
                if (string.equals("8SYXxBA7SR56eU0jq1-zSRDmoE8")) {
                    return rh9();
                }
                break;
            case 941793149:
                if (string.equals("lr-gdUkyP8T9jA3RyX3wjZAZJRs")) {
                    return rh51();
                }
                break;
            case 945313761:
                if (string.equals("iQlu9JkI4p_76rfbcEhcFFUlSCQ")) {
                    return rh46();
                }
                break;
            case 948141941:
                if (string.equals("e_tl2z6eJC3fIuE1SCE8XNByAZk")) {
                    return rh39();
                }
                break;
            case 988235712:
                if (string.equals("GZyRFqXjnwBW_e05dmn1h1d-NQs")) {
                    return rh19();
                }
                break;
            case 1001160215:
                if (string.equals("LrLFfET8i6EUv-uUncolP8DwVo4")) {
                    return rh22();
                }
                break;
            case 1004240710:
                if (string.equals("Cav5RzXKZIuC99rpiYDDUdlEe_k")) {
                    return rh15();
                }
                break;
            case 1165658931:
                if (string.equals("lmEKIG6swx5tqVnzBfhCqyhD0w0")) {
                    return rh50();
                }
                break;
            case 1285757486:
                if (string.equals("NIsETfXKGqOM_F5Znb5h6Tg8WrE")) {
                    return rh25();
                }
                break;
            case 1319345157:
                if (string.equals("iZGYwDBf1UldOm0SA3hiOVDTbQo")) {
                    return rh47();
                }
                break;
            case 1448326278:
                if (string.equals("oP070KBPCpoNE-3HrsYO_YnonqU")) {
                    return rh54();
                }
                break;
            case 1556776163:
                if (string.equals("Ngm7VFhk1EkpnE9Dmcun5EqJOs0")) {
                    return rh26();
                }
                break;
            case 1598332552:
                if (string.equals("hhvwViNWcd6tIPluBHpU4L3vUns")) {
                    return rh44();
                }
                break;
            case 1608645709:
                if (string.equals("feyeOOQS1_M-Tb6kwEcExKbEgF0")) {
                    return rh40();
                }
                break;
            case 1705894159:
                if (string.equals("nc3IW2Bs7yz_9P9Vm8-qtyLArUM")) {
                    return rh53();
                }
                break;
            case 1720359681:
                if (string.equals("rxWUIALcFU1eVfgXd5wy4PbLDfs")) {
                    return rh61();
                }
                break;
            case 1755696238:
                if (string.equals("ZGQ53098O7EQwbXUYCQYYQlp9l8")) {
                    return rh36();
                }
                break;
            case 1819707397:
                if (string.equals("Vjm2hphPTUShgv9MdpQ7IxocVcI")) {
                    return rh31();
                }
                break;
            case 1923653883:
                if (string.equals("H39S7toq_vmuxGeOK9HOauilub0")) {
                    return rh21();
                }
                break;
            case 1935602604:
                if (string.equals("VcqavduYXFHfpLBI8KnsUDf06bg")) {
                    return rh30();
                }
                break;
            case 1965292752:
                if (string.equals("qh0u870VSBU0WkadANB5jIludWM")) {
                    return rh56();
                }
                break;
            case 1988762607:
                if (string.equals("l3yVK-qHhoevreo2pd3jEctestU")) {
                    return rh49();
                }
                break;
            case 2012367717:
                if (string.equals("7SdvipeLDP7Etrnc1BYancRo4fk")) {
                    return rh7();
                }
                break;
            case 2061303658:
                if (string.equals("quIgXoF9c9bNp_oA2ZNQ_1et-YQ")) {
                    return rh58();
                }
                break;
            case 2074359484:
                if (string.equals("Am5KaekZxASGgY7RnwaxLMnCXrk")) {
                    return rh13();
                }
                break;
            case 2106979069:
                if (string.equals("qrBjSO9vl5YLQ1AEs6nFjWaDL7U")) {
                    // The highest-hash key removes slot 57 through rh57.
                    return rh57();
                }
                break;
        }
        // As in the other two switches, an unknown key throws, and no slot is cleared.
        throw new IllegalArgumentException("Unknown bean identifier");
    }

    /**
     * 
     * @return a set of all present handles
     */
    @Override
    public Set getAllPresent() {
        // Each volatile field is read once into a local, so the null test and the add below use
        // the same value even if another thread changes the slot in between.
        ContextInstanceHandle handle0 = this.handle0;
        ContextInstanceHandle handle1 = this.handle1;
        ContextInstanceHandle handle2 = this.handle2;
        ContextInstanceHandle handle3 = this.handle3;
        ContextInstanceHandle handle4 = this.handle4;
        ContextInstanceHandle handle5 = this.handle5;
        ContextInstanceHandle handle6 = this.handle6;
        ContextInstanceHandle handle7 = this.handle7;
        ContextInstanceHandle handle8 = this.handle8;
        ContextInstanceHandle handle9 = this.handle9;
        ContextInstanceHandle handle10 = this.handle10;
        ContextInstanceHandle handle11 = this.handle11;
        ContextInstanceHandle handle12 = this.handle12;
        ContextInstanceHandle handle13 = this.handle13;
        ContextInstanceHandle handle14 = this.handle14;
        ContextInstanceHandle handle15 = this.handle15;
        ContextInstanceHandle handle16 = this.handle16;
        ContextInstanceHandle handle17 = this.handle17;
        ContextInstanceHandle handle18 = this.handle18;
        ContextInstanceHandle handle19 = this.handle19;
        ContextInstanceHandle handle20 = this.handle20;
        ContextInstanceHandle handle21 = this.handle21;
        ContextInstanceHandle handle22 = this.handle22;
        ContextInstanceHandle handle23 = this.handle23;
        ContextInstanceHandle handle24 = this.handle24;
        ContextInstanceHandle handle25 = this.handle25;
        ContextInstanceHandle handle26 = this.handle26;
        ContextInstanceHandle handle27 = this.handle27;
        ContextInstanceHandle handle28 = this.handle28;
        ContextInstanceHandle handle29 = this.handle29;
        ContextInstanceHandle handle30 = this.handle30;
        ContextInstanceHandle handle31 = this.handle31;
        ContextInstanceHandle handle32 = this.handle32;
        ContextInstanceHandle handle33 = this.handle33;
        // Slots are read one after another with no lock held. The set is therefore not a single
        // instant's view: a slot filled after its read is missing, and one removed after its read
        // is still included.
        ContextInstanceHandle handle34 = this.handle34;
        ContextInstanceHandle handle35 = this.handle35;
        ContextInstanceHandle handle36 = this.handle36;
        ContextInstanceHandle handle37 = this.handle37;
        ContextInstanceHandle handle38 = this.handle38;
        ContextInstanceHandle handle39 = this.handle39;
        ContextInstanceHandle handle40 = this.handle40;
        ContextInstanceHandle handle41 = this.handle41;
        ContextInstanceHandle handle42 = this.handle42;
        ContextInstanceHandle handle43 = this.handle43;
        ContextInstanceHandle handle44 = this.handle44;
        ContextInstanceHandle handle45 = this.handle45;
        ContextInstanceHandle handle46 = this.handle46;
        ContextInstanceHandle handle47 = this.handle47;
        ContextInstanceHandle handle48 = this.handle48;
        ContextInstanceHandle handle49 = this.handle49;
        ContextInstanceHandle handle50 = this.handle50;
        ContextInstanceHandle handle51 = this.handle51;
        ContextInstanceHandle handle52 = this.handle52;
        ContextInstanceHandle handle53 = this.handle53;
        ContextInstanceHandle handle54 = this.handle54;
        ContextInstanceHandle handle55 = this.handle55;
        ContextInstanceHandle handle56 = this.handle56;
        ContextInstanceHandle handle57 = this.handle57;
        ContextInstanceHandle handle58 = this.handle58;
        ContextInstanceHandle handle59 = this.handle59;
        ContextInstanceHandle handle60 = this.handle60;
        ContextInstanceHandle handle61 = this.handle61;
        ContextInstanceHandle handle62 = this.handle62;
        ContextInstanceHandle handle63 = this.handle63;
        ContextInstanceHandle handle64 = this.handle64;
        ContextInstanceHandle handle65 = this.handle65;
        // The last snapshot. Slot 66's value is fixed at this point even though slot 0's was read
        // 66 reads earlier.
        ContextInstanceHandle handle66 = this.handle66;

        // A fresh HashSet on each call, so changing the result does not change any slot. Two slots
        // holding equal handles would collapse into one element under the handles' own equals and
        // hashCode.
        Set<ContextInstanceHandle> ret = new HashSet<>();
        // Empty slots are skipped, so with nothing computed the result is an empty set and never
        // null.
        if (handle0 != null) {
            // The order of adding has no effect on the result, since a HashSet keeps no insertion
            // order.
            ret.add(handle0);
        }
        if (handle1 != null) {
            ret.add(handle1);
        }
        if (handle2 != null) {
            ret.add(handle2);
        }
        if (handle3 != null) {
            ret.add(handle3);
        }
        if (handle4 != null) {
            ret.add(handle4);
        }
        if (handle5 != null) {
            ret.add(handle5);
        }
        if (handle6 != null) {
            ret.add(handle6);
        }
        if (handle7 != null) {
            ret.add(handle7);
        }
        if (handle8 != null) {
            ret.add(handle8);
        }
        if (handle9 != null) {
            ret.add(handle9);
        }
        if (handle10 != null) {
            ret.add(handle10);
        }
        if (handle11 != null) {
            ret.add(handle11);
        }
        if (handle12 != null) {
            ret.add(handle12);
        }
        if (handle13 != null) {
            ret.add(handle13);
        }
        if (handle14 != null) {
            ret.add(handle14);
        }
        if (handle15 != null) {
            ret.add(handle15);
        }
        if (handle16 != null) {
            ret.add(handle16);
        }
        if (handle17 != null) {
            ret.add(handle17);
        }
        if (handle18 != null) {
            ret.add(handle18);
        }
        if (handle19 != null) {
            ret.add(handle19);
        }
        if (handle20 != null) {
            ret.add(handle20);
        }
        if (handle21 != null) {
            ret.add(handle21);
        }
        if (handle22 != null) {
            ret.add(handle22);
        }
        if (handle23 != null) {
            ret.add(handle23);
        }
        if (handle24 != null) {
            ret.add(handle24);
        }
        if (handle25 != null) {
            ret.add(handle25);
        }
        if (handle26 != null) {
            ret.add(handle26);
        }
        if (handle27 != null) {
            ret.add(handle27);
        }
        if (handle28 != null) {
            ret.add(handle28);
        }
        if (handle29 != null) {
            ret.add(handle29);
        }
        if (handle30 != null) {
            ret.add(handle30);
        }
        if (handle31 != null) {
            ret.add(handle31);
        }
        if (handle32 != null) {
            ret.add(handle32);
        }
        if (handle33 != null) {
            ret.add(handle33);
        }
        // Tests slot 34's snapshot, not the live field, so a removal in the meantime does not drop
        // it from this result.
        if (handle34 != null) {
            ret.add(handle34);
        }
        if (handle35 != null) {
            ret.add(handle35);
        }
        if (handle36 != null) {
            ret.add(handle36);
        }
        if (handle37 != null) {
            ret.add(handle37);
        }
        if (handle38 != null) {
            ret.add(handle38);
        }
        if (handle39 != null) {
            ret.add(handle39);
        }
        if (handle40 != null) {
            ret.add(handle40);
        }
        if (handle41 != null) {
            ret.add(handle41);
        }
        if (handle42 != null) {
            ret.add(handle42);
        }
        if (handle43 != null) {
            ret.add(handle43);
        }
        if (handle44 != null) {
            ret.add(handle44);
        }
        if (handle45 != null) {
            ret.add(handle45);
        }
        if (handle46 != null) {
            ret.add(handle46);
        }
        if (handle47 != null) {
            ret.add(handle47);
        }
        if (handle48 != null) {
            ret.add(handle48);
        }
        if (handle49 != null) {
            ret.add(handle49);
        }
        if (handle50 != null) {
            ret.add(handle50);
        }
        if (handle51 != null) {
            ret.add(handle51);
        }
        if (handle52 != null) {
            ret.add(handle52);
        }
        if (handle53 != null) {
            ret.add(handle53);
        }
        if (handle54 != null) {
            ret.add(handle54);
        }
        if (handle55 != null) {
            ret.add(handle55);
        }
        if (handle56 != null) {
            ret.add(handle56);
        }
        if (handle57 != null) {
            ret.add(handle57);
        }
        if (handle58 != null) {
            ret.add(handle58);
        }
        if (handle59 != null) {
            ret.add(handle59);
        }
        if (handle60 != null) {
            ret.add(handle60);
        }
        if (handle61 != null) {
            ret.add(handle61);
        }
        if (handle62 != null) {
            ret.add(handle62);
        }
        if (handle63 != null) {
            ret.add(handle63);
        }
        if (handle64 != null) {
            ret.add(handle64);
        }
        if (handle65 != null) {
            ret.add(handle65);
        }
        // The final check. Every one of the 67 snapshots has a null test like this before its add.
        if (handle66 != null) {
            ret.add(handle66);
        }
        // A separate set on each call; later fills or removals do not appear in it.
        return ret;
    }

    /**
     * Slot 1's handle, filled by ch1 and cleared by rh1. The key in the case for hash 720636589
     * leads here in all three switches, and null means empty.
     */
    private volatile ContextInstanceHandle handle1;

    /**
     * Created on the first slow-path use by lazyLock1 and kept for the object's lifetime. It
     * orders ch1's supplier call with rh1's clear.
     */
    private volatile Lock lock1;

    /**
     * Same lazy install as for slot 0, but on lock1 through LOCK1_UPDATER. Slots never share a
     * lock, so work on slot 1 never waits on any other slot.
     */
    private Lock lazyLock1() {
        if (lock1 != null) {
            return lock1;
        }
        Lock l = new ReentrantLock();
        if (LOCK1_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock1;
    }

    /**
     * Resolved reflectively against the field named lock1 when the class initializes. That field
     * must stay volatile and typed Lock for newUpdater to accept it.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK1_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock1");

    /**
     * Slot 2, keyed through hash -1296886140. Only ch2 and rh2 write it, both under lock2;
     * getIfPresent and getAllPresent read it without the lock, which volatile makes visible.
     */
    private volatile ContextInstanceHandle handle2;

    private volatile Lock lock2;

    /**
     * Called from ch2 before any store, so by the time handle2 is non-null, lock2 already exists.
     */
    private Lock lazyLock2() {
        if (lock2 != null) {
            return lock2;
        }
        Lock l = new ReentrantLock();
        if (LOCK2_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock2;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK2_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock2");

    /**
     * Slot 3, reached from hash -2076391664, the first case in each switch. That position does not
     * matter to removeEach, which handles slot 3 fourth.
     */
    private volatile ContextInstanceHandle handle3;

    private volatile Lock lock3;

    private Lock lazyLock3() {
        if (lock3 != null) {
            return lock3;
        }
        Lock l = new ReentrantLock();
        if (LOCK3_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        // A thread that lost the compare-and-set returns the installed lock3; its own freshly
        // allocated lock is simply dropped.
        return lock3;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK3_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock3");

    /**
     * Slot 4, reached from hash -1375019671. getAllPresent copies it into its own local before
     * testing it for null.
     */
    private volatile ContextInstanceHandle handle4;

    private volatile Lock lock4;

    private Lock lazyLock4() {
        if (lock4 != null) {
            return lock4;
        }
        Lock l = new ReentrantLock();
        if (LOCK4_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock4;
    }

    /**
     * Static and shared by all instances. The instance passed as the first argument of
     * compareAndSet selects whose lock4 gets set.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK4_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock4");

    /**
     * Slot 5, reached from hash 624904838. It can still be null after ch5 completed normally,
     * because ch5 stores the supplier's result without a null check.
     */
    private volatile ContextInstanceHandle handle5;

    private volatile Lock lock5;

    private Lock lazyLock5() {
        if (lock5 != null) {
            return lock5;
        }
        Lock l = new ReentrantLock();
        if (LOCK5_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock5;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK5_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock5");

    /**
     * Slot 6, reached from hash 701928632. ch6 re-checks it under lock6, so two threads racing on
     * an empty slot 6 return the same handle whenever the supplier yields non-null.
     */
    private volatile ContextInstanceHandle handle6;

    private volatile Lock lock6;

    private Lock lazyLock6() {
        if (lock6 != null) {
            return lock6;
        }
        Lock l = new ReentrantLock();
        if (LOCK6_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock6;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK6_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock6");

    /**
     * Slot 7, reached from hash 2012367717, near the end of each switch; removeEach clears it
     * eighth.
     */
    private volatile ContextInstanceHandle handle7;

    private volatile Lock lock7;

    /**
     * The first check is a plain volatile read, so callers after installation skip both allocation
     * and compare-and-set.
     */
    private Lock lazyLock7() {
        if (lock7 != null) {
            return lock7;
        }
        Lock l = new ReentrantLock();
        if (LOCK7_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock7;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK7_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock7");

    /**
     * Slot 8, reached from hash -1224814166. rh8 resets it to null, after which ch8 treats the
     * slot as never computed.
     */
    private volatile ContextInstanceHandle handle8;

    private volatile Lock lock8;

    private Lock lazyLock8() {
        if (lock8 != null) {
            return lock8;
        }
        Lock l = new ReentrantLock();
        if (LOCK8_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock8;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK8_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock8");

    /**
     * Slot 9, reached from hash 787728681. Its lock9 stays null for as long as no caller enters
     * ch9's slow path.
     */
    private volatile ContextInstanceHandle handle9;

    /**
     * Only lazyLock9's compare-and-set ever writes this field.
     */
    private volatile Lock lock9;

    private Lock lazyLock9() {
        if (lock9 != null) {
            return lock9;
        }
        Lock l = new ReentrantLock();
        if (LOCK9_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock9;
    }

    /**
     * Bound by name to lock9, so the field name string must match the declaration exactly.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK9_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock9");

    /**
     * Slot 10, reached from hash 36941325. getIfPresent reads it unlocked, so a reader can see
     * null while ch10 is still running the supplier on another thread.
     */
    private volatile ContextInstanceHandle handle10;

    private volatile Lock lock10;

    private Lock lazyLock10() {
        if (lock10 != null) {
            return lock10;
        }
        Lock l = new ReentrantLock();
        if (LOCK10_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock10;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK10_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock10");

    /**
     * Slot 11, reached from hash -734518907. getAllPresent adds it twelfth, although the HashSet
     * keeps no such order.
     */
    private volatile ContextInstanceHandle handle11;

    private volatile Lock lock11;

    private Lock lazyLock11() {
        if (lock11 != null) {
            return lock11;
        }
        Lock l = new ReentrantLock();
        if (LOCK11_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock11;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK11_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock11");

    /**
     * Slot 12, reached from hash -1066047801. Volatile, so a handle stored by ch12 on one thread
     * is seen fully built by an unlocked read on another.
     */
    private volatile ContextInstanceHandle handle12;

    private volatile Lock lock12;

    /**
     * Used by both ch12 and rh12. Only the slow path of ch12 can be the first caller, because rh12
     * calls it only after seeing a non-null handle.
     */
    private Lock lazyLock12() {
        if (lock12 != null) {
            return lock12;
        }
        Lock l = new ReentrantLock();
        if (LOCK12_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock12;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK12_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock12");

    /**
     * Slot 13, reached from hash 2074359484, the second-highest hash in each switch.
     */
    private volatile ContextInstanceHandle handle13;

    private volatile Lock lock13;

    private Lock lazyLock13() {
        if (lock13 != null) {
            return lock13;
        }
        Lock l = new ReentrantLock();
        if (LOCK13_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock13;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK13_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock13");

    /**
     * Slot 14, reached from hash -1953538969. ch14 and rh14 guard it with the same lock14, so the
     * locked part of a fill and that of a clear cannot interleave.
     */
    private volatile ContextInstanceHandle handle14;

    private volatile Lock lock14;

    private Lock lazyLock14() {
        if (lock14 != null) {
            return lock14;
        }
        Lock l = new ReentrantLock();
        if (LOCK14_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock14;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK14_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock14");

    /**
     * Slot 15, reached from hash 1004240710. A non-null value here means lock15 was created
     * earlier, because ch15 obtains the lock before storing.
     */
    private volatile ContextInstanceHandle handle15;

    private volatile Lock lock15;

    private Lock lazyLock15() {
        if (lock15 != null) {
            return lock15;
        }
        Lock l = new ReentrantLock();
        if (LOCK15_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock15;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK15_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock15");

    /**
     * Slot 16, reached from hash -1587206166. removeEach clears it in the same sweep as every
     * other slot.
     */
    private volatile ContextInstanceHandle handle16;

    private volatile Lock lock16;

    private Lock lazyLock16() {
        if (lock16 != null) {
            return lock16;
        }
        Lock l = new ReentrantLock();
        if (LOCK16_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock16;
    }

    /**
     * Declared after the methods that use it, which is fine: static fields are initialized when
     * the class initializes, before any instance can call lazyLock16.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK16_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock16");

    /**
     * Slot 17, reached from hash 170744102. remove on that key returns this value and leaves the
     * field null.
     */
    private volatile ContextInstanceHandle handle17;

    private volatile Lock lock17;

    private Lock lazyLock17() {
        if (lock17 != null) {
            return lock17;
        }
        Lock l = new ReentrantLock();
        if (LOCK17_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock17;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK17_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock17");

    /**
     * Slot 18, reached from hash -1045964882. getIfPresent returns it as it is, including null
     * when empty.
     */
    private volatile ContextInstanceHandle handle18;

    private volatile Lock lock18;

    private Lock lazyLock18() {
        if (lock18 != null) {
            return lock18;
        }
        Lock l = new ReentrantLock();
        if (LOCK18_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock18;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK18_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock18");

    /**
     * Slot 19, reached from hash 988235712. Like every slot it is a plain field rather than a map
     * entry, so the set of keys is fixed.
     */
    private volatile ContextInstanceHandle handle19;

    private volatile Lock lock19;

    /**
     * Returns lock19 whether this caller installed it or another thread did, so ch19 and rh19
     * always lock the same object.
     */
    private Lock lazyLock19() {
        if (lock19 != null) {
            return lock19;
        }
        Lock l = new ReentrantLock();
        if (LOCK19_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock19;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK19_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock19");

    /**
     * Slot 20, reached from hash -121388833. Once set, ch20's first unlocked read returns it
     * immediately, with no lock taken.
     */
    private volatile ContextInstanceHandle handle20;

    private volatile Lock lock20;

    private Lock lazyLock20() {
        if (lock20 != null) {
            return lock20;
        }
        Lock l = new ReentrantLock();
        if (LOCK20_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock20;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK20_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock20");

    /**
     * Slot 21, reached from hash 1923653883. Written under lock21 in ch21 and rh21, and read
     * without it everywhere else.
     */
    private volatile ContextInstanceHandle handle21;

    /**
     * Remains null on an object where slot 21 is only ever looked up with getIfPresent, since
     * lookups never create it.
     */
    private volatile Lock lock21;

    private Lock lazyLock21() {
        if (lock21 != null) {
            return lock21;
        }
        Lock l = new ReentrantLock();
        if (LOCK21_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock21;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK21_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock21");

    /**
     * Slot 22, reached from hash 1001160215. It sits next to slot 15's hash 1004240710 in switch
     * order, though the two slots are unrelated.
     */
    private volatile ContextInstanceHandle handle22;

    private volatile Lock lock22;

    private Lock lazyLock22() {
        if (lock22 != null) {
            return lock22;
        }
        Lock l = new ReentrantLock();
        if (LOCK22_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock22;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK22_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock22");

    /**
     * Slot 23, reached from hash -11928878, the last negative hash in each switch.
     */
    private volatile ContextInstanceHandle handle23;

    private volatile Lock lock23;

    private Lock lazyLock23() {
        if (lock23 != null) {
            return lock23;
        }
        Lock l = new ReentrantLock();
        if (LOCK23_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock23;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK23_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock23");

    /**
     * Slot 24, reached from hash -421872308. It holds one handle at a time, and another
     * computeIfAbsent on a filled slot returns that same handle.
     */
    private volatile ContextInstanceHandle handle24;

    private volatile Lock lock24;

    private Lock lazyLock24() {
        if (lock24 != null) {
            return lock24;
        }
        Lock l = new ReentrantLock();
        if (LOCK24_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock24;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK24_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock24");

    /**
     * Slot 25, reached from hash 1285757486. rh25 can return null even after seeing this field
     * non-null, if another remover cleared it first.
     */
    private volatile ContextInstanceHandle handle25;

    private volatile Lock lock25;

    /**
     * Two threads entering here together may both allocate a lock, but both leave with the one the
     * compare-and-set installed.
     */
    private Lock lazyLock25() {
        if (lock25 != null) {
            return lock25;
        }
        Lock l = new ReentrantLock();
        if (LOCK25_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock25;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK25_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock25");

    /**
     * Slot 26, reached from hash 1556776163. It stays null after a failed ch26, because the store
     * happens only after the supplier returns.
     */
    private volatile ContextInstanceHandle handle26;

    private volatile Lock lock26;

    private Lock lazyLock26() {
        if (lock26 != null) {
            return lock26;
        }
        Lock l = new ReentrantLock();
        if (LOCK26_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock26;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK26_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock26");

    /**
     * Slot 27, reached from hash -1293162804. getAllPresent reads it into a local also named
     * handle27, which shadows this field inside that method.
     */
    private volatile ContextInstanceHandle handle27;

    private volatile Lock lock27;

    private Lock lazyLock27() {
        if (lock27 != null) {
            return lock27;
        }
        Lock l = new ReentrantLock();
        if (LOCK27_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock27;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK27_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock27");

    /**
     * Slot 28, reached from hash -772100578. removeEach clears it with rh28 before making any
     * consumer call.
     */
    private volatile ContextInstanceHandle handle28;

    private volatile Lock lock28;

    private Lock lazyLock28() {
        if (lock28 != null) {
            return lock28;
        }
        Lock l = new ReentrantLock();
        if (LOCK28_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock28;
    }

    /**
     * Each slot has its own updater, because an AtomicReferenceFieldUpdater is bound to a single
     * named field.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK28_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock28");

    /**
     * Slot 29, reached from hash -99013792. Filling it neither reads nor locks any other slot's
     * state.
     */
    private volatile ContextInstanceHandle handle29;

    private volatile Lock lock29;

    private Lock lazyLock29() {
        if (lock29 != null) {
            return lock29;
        }
        Lock l = new ReentrantLock();
        if (LOCK29_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock29;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK29_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock29");

    /**
     * Slot 30, reached from hash 1935602604. Its lock30 is separate from the others, so a slow
     * supplier in ch30 delays only callers of slot 30.
     */
    private volatile ContextInstanceHandle handle30;

    private volatile Lock lock30;

    private Lock lazyLock30() {
        if (lock30 != null) {
            return lock30;
        }
        Lock l = new ReentrantLock();
        if (LOCK30_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock30;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK30_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock30");

    /**
     * Slot 31, reached from hash 1819707397. Filled lazily, so a key that is never requested never
     * triggers a supplier.
     */
    private volatile ContextInstanceHandle handle31;

    private volatile Lock lock31;

    private Lock lazyLock31() {
        if (lock31 != null) {
            return lock31;
        }
        Lock l = new ReentrantLock();
        if (LOCK31_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock31;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK31_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock31");

    /**
     * Slot 32, reached from hash 758413087. ch32 returns the value stored here, so threads racing
     * on an empty slot get the same object when the supplier yields non-null.
     */
    private volatile ContextInstanceHandle handle32;

    private volatile Lock lock32;

    private Lock lazyLock32() {
        if (lock32 != null) {
            return lock32;
        }
        Lock l = new ReentrantLock();
        if (LOCK32_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock32;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK32_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock32");

    /**
     * Slot 33, reached from hash -943216978. A null supplier result keeps it null, and each later
     * computeIfAbsent for that key runs a supplier again.
     */
    private volatile ContextInstanceHandle handle33;

    private volatile Lock lock33;

    /**
     * The lazy creation keeps an object with 67 slots from allocating 67 locks up front; only
     * slots that reach a slow path get one.
     */
    private Lock lazyLock33() {
        if (lock33 != null) {
            return lock33;
        }
        Lock l = new ReentrantLock();
        if (LOCK33_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock33;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK33_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock33");

    /**
     * Slot 34, reached from hash -1909083731, the third case in each switch. rh34 clears it and
     * returns its last value.
     */
    private volatile ContextInstanceHandle handle34;

    private volatile Lock lock34;

    private Lock lazyLock34() {
        if (lock34 != null) {
            return lock34;
        }
        Lock l = new ReentrantLock();
        if (LOCK34_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock34;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK34_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock34");

    /**
     * Slot 35, reached from hash 331038369. getIfPresent on that key returns this field with no
     * side effect.
     */
    private volatile ContextInstanceHandle handle35;

    private volatile Lock lock35;

    private Lock lazyLock35() {
        if (lock35 != null) {
            return lock35;
        }
        Lock l = new ReentrantLock();
        if (LOCK35_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock35;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK35_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock35");

    /**
     * Slot 36, reached from hash 1755696238. It holds whatever the supplier given to ch36
     * produced, cast to ContextInstanceHandle.
     */
    private volatile ContextInstanceHandle handle36;

    private volatile Lock lock36;

    private Lock lazyLock36() {
        if (lock36 != null) {
            return lock36;
        }
        Lock l = new ReentrantLock();
        if (LOCK36_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock36;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK36_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock36");

    /**
     * Slot 37, reached from hash -505695062. It stays set across calls until rh37 or removeEach
     * clears it.
     */
    private volatile ContextInstanceHandle handle37;

    /**
     * Set at most once; later calls to lazyLock37 return the same lock.
     */
    private volatile Lock lock37;

    private Lock lazyLock37() {
        if (lock37 != null) {
            return lock37;
        }
        Lock l = new ReentrantLock();
        if (LOCK37_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock37;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK37_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock37");

    /**
     * Slot 38, reached from hash -1537630751. Its lock and updater are declared right after it,
     * the same layout every slot uses.
     */
    private volatile ContextInstanceHandle handle38;

    private volatile Lock lock38;

    private Lock lazyLock38() {
        if (lock38 != null) {
            return lock38;
        }
        Lock l = new ReentrantLock();
        if (LOCK38_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock38;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK38_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock38");

    /**
     * Slot 39, reached from hash 948141941, next in switch order to slot 46's hash 945313761.
     */
    private volatile ContextInstanceHandle handle39;

    private volatile Lock lock39;

    private Lock lazyLock39() {
        if (lock39 != null) {
            return lock39;
        }
        Lock l = new ReentrantLock();
        if (LOCK39_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock39;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK39_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock39");

    /**
     * Slot 40, reached from hash 1608645709. getAllPresent reads it once per call into a local.
     */
    private volatile ContextInstanceHandle handle40;

    private volatile Lock lock40;

    /**
     * Called only where lock40 is about to be locked; the returned lock is never held by
     * lazyLock40 itself.
     */
    private Lock lazyLock40() {
        if (lock40 != null) {
            return lock40;
        }
        Lock l = new ReentrantLock();
        if (LOCK40_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock40;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK40_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock40");

    /**
     * Slot 41, reached from hash -1154459746. removeEach takes it out forty-second, counting from
     * slot 0.
     */
    private volatile ContextInstanceHandle handle41;

    private volatile Lock lock41;

    private Lock lazyLock41() {
        if (lock41 != null) {
            return lock41;
        }
        Lock l = new ReentrantLock();
        if (LOCK41_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock41;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK41_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock41");

    /**
     * Slot 42, reached from hash 596991679, whose case comes right after slot 0's in each switch.
     */
    private volatile ContextInstanceHandle handle42;

    private volatile Lock lock42;

    private Lock lazyLock42() {
        if (lock42 != null) {
            return lock42;
        }
        Lock l = new ReentrantLock();
        if (LOCK42_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock42;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK42_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock42");

    /**
     * Slot 43, reached from hash -32721157. ch43 and rh43 lock lock43 only when their unlocked
     * read of this field does not already settle the call.
     */
    private volatile ContextInstanceHandle handle43;

    private volatile Lock lock43;

    private Lock lazyLock43() {
        if (lock43 != null) {
            return lock43;
        }
        Lock l = new ReentrantLock();
        if (LOCK43_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock43;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK43_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock43");

    /**
     * Slot 44, reached from hash 1598332552. A getAllPresent that runs at the same time as ch44 or
     * rh44 may or may not include it.
     */
    private volatile ContextInstanceHandle handle44;

    private volatile Lock lock44;

    private Lock lazyLock44() {
        if (lock44 != null) {
            return lock44;
        }
        Lock l = new ReentrantLock();
        if (LOCK44_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        // Reached only after a failed compare-and-set, when lock44 has already been set by another
        // thread and cannot be null.
        return lock44;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK44_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock44");

    /**
     * Slot 45, reached from hash 82703489. Once set, ch45 and getIfPresent return it without any
     * locking.
     */
    private volatile ContextInstanceHandle handle45;

    private volatile Lock lock45;

    private Lock lazyLock45() {
        if (lock45 != null) {
            return lock45;
        }
        Lock l = new ReentrantLock();
        if (LOCK45_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock45;
    }

    /**
     * Must keep naming "lock45"; the string is matched against the field declared above when the
     * class initializes.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK45_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock45");

    /**
     * Slot 46, reached from hash 945313761. rh46 clears it and returns it while holding lock46.
     */
    private volatile ContextInstanceHandle handle46;

    private volatile Lock lock46;

    private Lock lazyLock46() {
        if (lock46 != null) {
            return lock46;
        }
        Lock l = new ReentrantLock();
        if (LOCK46_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock46;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK46_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock46");

    /**
     * Slot 47, reached from hash 1319345157. Declared next to lock47, so the slot's state and its
     * guard sit side by side.
     */
    private volatile ContextInstanceHandle handle47;

    private volatile Lock lock47;

    private Lock lazyLock47() {
        if (lock47 != null) {
            return lock47;
        }
        Lock l = new ReentrantLock();
        if (LOCK47_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock47;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK47_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock47");

    /**
     * Slot 48, reached from hash 183941247. It is the forty-ninth field that getAllPresent reads.
     */
    private volatile ContextInstanceHandle handle48;

    private volatile Lock lock48;

    /**
     * The same three-step pattern as every lazyLock method: fast read, allocate, compare-and-set,
     * then re-read on loss.
     */
    private Lock lazyLock48() {
        if (lock48 != null) {
            return lock48;
        }
        Lock l = new ReentrantLock();
        if (LOCK48_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock48;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK48_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock48");

    /**
     * Slot 49, reached from hash 1988762607, the fifth-highest hash in each switch.
     */
    private volatile ContextInstanceHandle handle49;

    private volatile Lock lock49;

    private Lock lazyLock49() {
        if (lock49 != null) {
            return lock49;
        }
        Lock l = new ReentrantLock();
        if (LOCK49_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock49;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK49_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock49");

    /**
     * Slot 50, reached from hash 1165658931. After rh50 empties it, the next computeIfAbsent on
     * that key runs a new supplier.
     */
    private volatile ContextInstanceHandle handle50;

    /**
     * Shared by the fill in ch50 and the clear in rh50, and by nothing else.
     */
    private volatile Lock lock50;

    private Lock lazyLock50() {
        if (lock50 != null) {
            return lock50;
        }
        Lock l = new ReentrantLock();
        if (LOCK50_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock50;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK50_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock50");

    /**
     * Slot 51, reached from hash 941793149. lock51 guards the writes, and the volatile modifier
     * covers the unlocked reads.
     */
    private volatile ContextInstanceHandle handle51;

    private volatile Lock lock51;

    private Lock lazyLock51() {
        if (lock51 != null) {
            return lock51;
        }
        Lock l = new ReentrantLock();
        if (LOCK51_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock51;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK51_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock51");

    /**
     * Slot 52, reached from hash -980839413. Null until ch52's supplier produces a handle.
     */
    private volatile ContextInstanceHandle handle52;

    private volatile Lock lock52;

    private Lock lazyLock52() {
        if (lock52 != null) {
            return lock52;
        }
        Lock l = new ReentrantLock();
        if (LOCK52_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock52;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK52_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock52");

    /**
     * Slot 53, reached from hash 1705894159. removeEach gives it to the consumer after any filled
     * slots from 0 to 52.
     */
    private volatile ContextInstanceHandle handle53;

    private volatile Lock lock53;

    private Lock lazyLock53() {
        if (lock53 != null) {
            return lock53;
        }
        Lock l = new ReentrantLock();
        if (LOCK53_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock53;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK53_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock53");

    /**
     * Slot 54, reached from hash 1448326278. getIfPresent reads it directly instead of going
     * through ch54.
     */
    private volatile ContextInstanceHandle handle54;

    private volatile Lock lock54;

    private Lock lazyLock54() {
        if (lock54 != null) {
            return lock54;
        }
        Lock l = new ReentrantLock();
        if (LOCK54_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock54;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK54_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock54");

    /**
     * Slot 55, reached from hash -1898954016, the fourth case in each switch.
     */
    private volatile ContextInstanceHandle handle55;

    private volatile Lock lock55;

    /**
     * Gives ch55 and rh55 the same lock instance regardless of which of them first asks for it.
     */
    private Lock lazyLock55() {
        if (lock55 != null) {
            return lock55;
        }
        Lock l = new ReentrantLock();
        if (LOCK55_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock55;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK55_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock55");

    /**
     * Slot 56, reached from hash 1965292752. A handle stored here is visible to the next volatile
     * read of it on any thread.
     */
    private volatile ContextInstanceHandle handle56;

    private volatile Lock lock56;

    private Lock lazyLock56() {
        if (lock56 != null) {
            return lock56;
        }
        Lock l = new ReentrantLock();
        if (LOCK56_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock56;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK56_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock56");

    /**
     * Slot 57, reached from hash 2106979069, the highest hash and the last case in each switch.
     */
    private volatile ContextInstanceHandle handle57;

    private volatile Lock lock57;

    private Lock lazyLock57() {
        if (lock57 != null) {
            return lock57;
        }
        Lock l = new ReentrantLock();
        if (LOCK57_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock57;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK57_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock57");

    /**
     * Slot 58, reached from hash 2061303658. ch58 re-reads it under lock58 before deciding whether
     * to run the supplier.
     */
    private volatile ContextInstanceHandle handle58;

    private volatile Lock lock58;

    private Lock lazyLock58() {
        if (lock58 != null) {
            return lock58;
        }
        Lock l = new ReentrantLock();
        if (LOCK58_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock58;
    }

    /**
     * One compare-and-set per lock58 install. After that this updater is not used again for the
     * instance.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK58_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock58");

    /**
     * Slot 59, reached from hash 70221486. Empty before its first computeIfAbsent and again after
     * each removal.
     */
    private volatile ContextInstanceHandle handle59;

    private volatile Lock lock59;

    private Lock lazyLock59() {
        if (lock59 != null) {
            return lock59;
        }
        Lock l = new ReentrantLock();
        if (LOCK59_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock59;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK59_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock59");

    /**
     * Slot 60, reached from hash -1158128198. rh60 skips the lock entirely when this field is
     * null.
     */
    private volatile ContextInstanceHandle handle60;

    private volatile Lock lock60;

    private Lock lazyLock60() {
        if (lock60 != null) {
            return lock60;
        }
        Lock l = new ReentrantLock();
        if (LOCK60_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock60;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK60_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock60");

    /**
     * Slot 61, reached from hash 1720359681. getIfPresent and getAllPresent never clear it, so it
     * stays filled across their calls.
     */
    private volatile ContextInstanceHandle handle61;

    /**
     * Like every lock field, it starts null and is written only through its updater.
     */
    private volatile Lock lock61;

    private Lock lazyLock61() {
        if (lock61 != null) {
            return lock61;
        }
        Lock l = new ReentrantLock();
        if (LOCK61_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock61;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK61_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock61");

    /**
     * Slot 62, reached from hash -997756650. lazyLock62 below is the only code that creates
     * lock62.
     */
    private volatile ContextInstanceHandle handle62;

    private volatile Lock lock62;

    /**
     * Both callers of this method go on to call lock() on its result, so it must never return
     * null, which the re-read after a lost compare-and-set ensures.
     */
    private Lock lazyLock62() {
        if (lock62 != null) {
            return lock62;
        }
        Lock l = new ReentrantLock();
        if (LOCK62_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock62;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK62_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock62");

    /**
     * Slot 63, reached from hash 287544878. It is getAllPresent's sixty-fourth snapshot.
     */
    private volatile ContextInstanceHandle handle63;

    private volatile Lock lock63;

    private Lock lazyLock63() {
        if (lock63 != null) {
            return lock63;
        }
        Lock l = new ReentrantLock();
        if (LOCK63_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock63;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK63_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock63");

    /**
     * Slot 64, reached from hash 732094686. A supplier exception in ch64 leaves it as it was.
     */
    private volatile ContextInstanceHandle handle64;

    private volatile Lock lock64;

    private Lock lazyLock64() {
        if (lock64 != null) {
            return lock64;
        }
        Lock l = new ReentrantLock();
        if (LOCK64_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock64;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK64_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock64");

    /**
     * Slot 65, reached from hash -1342239904. removeEach hands it to the consumer just before slot
     * 66.
     */
    private volatile ContextInstanceHandle handle65;

    private volatile Lock lock65;

    private Lock lazyLock65() {
        if (lock65 != null) {
            return lock65;
        }
        Lock l = new ReentrantLock();
        if (LOCK65_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock65;
    }

    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK65_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock65");

    /**
     * Slot 66, the last slot, reached from hash -753432295. getAllPresent and removeEach both
     * finish with it.
     */
    private volatile ContextInstanceHandle handle66;

    private volatile Lock lock66;

    /**
     * The last of the 67 lazy lock getters, identical in shape to lazyLock0.
     */
    private Lock lazyLock66() {
        if (lock66 != null) {
            return lock66;
        }
        Lock l = new ReentrantLock();
        if (LOCK66_UPDATER.compareAndSet(this, null, l)) {
            return l;
        }
        return lock66;
    }

    /**
     * The final updater. Together with the other 66 it is initialized once per class, not per
     * instance.
     */
    private static final AtomicReferenceFieldUpdater<Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances, Lock> LOCK66_UPDATER = AtomicReferenceFieldUpdater
            .newUpdater(Default_jakarta_enterprise_context_ApplicationScoped_ContextInstances.class, Lock.class, "lock66");

    /**
     * Double-checked fill of slot 0. An unlocked read serves the common filled case, and only an
     * empty slot takes lock0, re-checks and calls the supplier.
     */
    public ContextInstanceHandle ch0(Supplier supplier) {
        // A single volatile read into a local, so the test and the return agree even if rh0 clears
        // the field concurrently.
        ContextInstanceHandle handle0 = this.handle0;
        if (handle0 != null) {
            return handle0;
        }
        // Getting the lock creates it if absent. This step is also why lock0 exists before handle0
        // can ever be non-null, which rh0 relies on.
        Lock l = lazyLock0();
        l.lock();
        try {
            // Re-read under the lock: another thread may have filled the slot while this one
            // waited, and returning that handle avoids running a second supplier.
            handle0 = this.handle0;
            if (handle0 != null) {
                return handle0;
            }
            // The supplier runs while lock0 is held, so concurrent callers for slot 0 wait instead
            // of running their own. An exception here, including a ClassCastException from the
            // cast, propagates with the field unchanged and the lock released by finally.
            handle0 = (ContextInstanceHandle) supplier.get();
            // The volatile store publishes the handle to later unlocked reads. A null from the
            // supplier is stored as null, which leaves the slot empty, so the next call runs a
            // supplier again.
            this.handle0 = handle0;
            return handle0;
        } finally {
            // Runs on every exit, including the early return above and a throwing supplier.
            l.unlock();
        }
    }

    /**
     * Takes slot 0's handle out and returns it, or returns null when the slot is empty. Nothing
     * beyond clearing the field happens to the handle here.
     */
    public ContextInstanceHandle rh0() {
        // Unlocked shortcut for the empty case. It also avoids touching lock0 at all when slot 0
        // was never filled.
        if (handle0 == null) {
            return null;
        }
        // handle0 was seen non-null, and ch0 creates lock0 before any store, so this returns the
        // existing lock without allocating.
        Lock l = lazyLock0();
        l.lock();
        ContextInstanceHandle ret;
        try {
            // Read again under the lock. If two threads remove at once, the first clears the field
            // and the second reads null here, so one caller gets the handle and the other gets
            // null.
            ret = handle0;
            // Clearing under lock0 orders this with ch0's slow path: a ch0 waiting on the lock
            // will see null on its re-check and run its supplier.
            handle0 = null;
        } finally {
            l.unlock();
        }
        // ret was captured under the lock, so it is returned only after lock0 is released.
        return ret;
    }

    /**
     * Builds or returns slot 1's handle. A later call after a non-null fill returns the stored
     * handle and ignores the new supplier.
     */
    public ContextInstanceHandle ch1(Supplier supplier) {
        ContextInstanceHandle handle1 = this.handle1;
        if (handle1 != null) {
            return handle1;
        }
        Lock l = lazyLock1();
        l.lock();
        try {
            handle1 = this.handle1;
            if (handle1 != null) {
                return handle1;
            }
            handle1 = (ContextInstanceHandle) supplier.get();
            this.handle1 = handle1;
            return handle1;
        } finally {
            l.unlock();
        }
    }

    /**
     * Empties slot 1; removeEach calls it second, right after rh0.
     */
    public ContextInstanceHandle rh1() {
        if (handle1 == null) {
            return null;
        }
        Lock l = lazyLock1();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle1;
            handle1 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Double-checked fill of slot 2 for the key with hash -1296886140. Threads that find the slot
     * empty queue on lock2; the first runs the supplier, and the rest return its handle when it is
     * non-null.
     */
    public ContextInstanceHandle ch2(Supplier supplier) {
        ContextInstanceHandle handle2 = this.handle2;
        if (handle2 != null) {
            return handle2;
        }
        Lock l = lazyLock2();
        l.lock();
        try {
            handle2 = this.handle2;
            if (handle2 != null) {
                return handle2;
            }
            handle2 = (ContextInstanceHandle) supplier.get();
            this.handle2 = handle2;
            return handle2;
        } finally {
            l.unlock();
        }
    }

    /**
     * Empties slot 2 and returns the previous value. Two removers racing here get the handle once
     * and null once.
     */
    public ContextInstanceHandle rh2() {
        if (handle2 == null) {
            return null;
        }
        Lock l = lazyLock2();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle2;
            handle2 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 3, the target of the first switch case. A supplier that throws leaves handle3
     * null and lock3 released, so a retry starts from an empty slot.
     */
    public ContextInstanceHandle ch3(Supplier supplier) {
        ContextInstanceHandle handle3 = this.handle3;
        if (handle3 != null) {
            return handle3;
        }
        Lock l = lazyLock3();
        l.lock();
        try {
            handle3 = this.handle3;
            if (handle3 != null) {
                return handle3;
            }
            handle3 = (ContextInstanceHandle) supplier.get();
            this.handle3 = handle3;
            return handle3;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 3. A call on an already empty slot returns null without creating lock3.
     */
    public ContextInstanceHandle rh3() {
        if (handle3 == null) {
            return null;
        }
        Lock l = lazyLock3();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle3;
            handle3 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 4. The unlocked read at the top makes every call after a non-null fill lock-free.
     */
    public ContextInstanceHandle ch4(Supplier supplier) {
        ContextInstanceHandle handle4 = this.handle4;
        if (handle4 != null) {
            return handle4;
        }
        Lock l = lazyLock4();
        l.lock();
        try {
            handle4 = this.handle4;
            if (handle4 != null) {
                return handle4;
            }
            handle4 = (ContextInstanceHandle) supplier.get();
            this.handle4 = handle4;
            return handle4;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 4 under lock4, so it cannot interleave with the locked part of ch4.
     */
    public ContextInstanceHandle rh4() {
        if (handle4 == null) {
            return null;
        }
        Lock l = lazyLock4();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle4;
            handle4 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 5. If the supplier returns something that is not a ContextInstanceHandle, the
     * cast throws ClassCastException before the store and the slot stays empty.
     */
    public ContextInstanceHandle ch5(Supplier supplier) {
        ContextInstanceHandle handle5 = this.handle5;
        if (handle5 != null) {
            return handle5;
        }
        Lock l = lazyLock5();
        l.lock();
        try {
            handle5 = this.handle5;
            if (handle5 != null) {
                return handle5;
            }
            handle5 = (ContextInstanceHandle) supplier.get();
            this.handle5 = handle5;
            return handle5;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 5 and returns the old handle, which is not otherwise touched.
     */
    public ContextInstanceHandle rh5() {
        if (handle5 == null) {
            return null;
        }
        Lock l = lazyLock5();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle5;
            handle5 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 6. Slot 6 has its own lock, so this can run in parallel with ch calls for any
     * other slot.
     */
    public ContextInstanceHandle ch6(Supplier supplier) {
        ContextInstanceHandle handle6 = this.handle6;
        if (handle6 != null) {
            return handle6;
        }
        Lock l = lazyLock6();
        l.lock();
        try {
            handle6 = this.handle6;
            if (handle6 != null) {
                return handle6;
            }
            handle6 = (ContextInstanceHandle) supplier.get();
            this.handle6 = handle6;
            return handle6;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 6. The handle returned is the one read under lock6, which may not be the one the
     * unlocked check saw if another thread removed and refilled the slot in between.
     */
    public ContextInstanceHandle rh6() {
        if (handle6 == null) {
            return null;
        }
        Lock l = lazyLock6();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle6;
            handle6 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 7. Because the supplier runs with lock7 held, a slow supplier makes other callers
     * for slot 7 block until it returns.
     */
    public ContextInstanceHandle ch7(Supplier supplier) {
        ContextInstanceHandle handle7 = this.handle7;
        if (handle7 != null) {
            return handle7;
        }
        Lock l = lazyLock7();
        l.lock();
        try {
            handle7 = this.handle7;
            if (handle7 != null) {
                return handle7;
            }
            handle7 = (ContextInstanceHandle) supplier.get();
            this.handle7 = handle7;
            return handle7;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 7, the eighth rh call in removeEach.
     */
    public ContextInstanceHandle rh7() {
        if (handle7 == null) {
            return null;
        }
        Lock l = lazyLock7();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle7;
            handle7 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 8. After rh8 has emptied it, this builds a new handle with whichever supplier the
     * next caller passes.
     */
    public ContextInstanceHandle ch8(Supplier supplier) {
        ContextInstanceHandle handle8 = this.handle8;
        if (handle8 != null) {
            return handle8;
        }
        Lock l = lazyLock8();
        l.lock();
        try {
            handle8 = this.handle8;
            if (handle8 != null) {
                return handle8;
            }
            handle8 = (ContextInstanceHandle) supplier.get();
            this.handle8 = handle8;
            return handle8;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 8. The early null return means an empty slot 8 costs one volatile read.
     */
    public ContextInstanceHandle rh8() {
        if (handle8 == null) {
            return null;
        }
        Lock l = lazyLock8();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle8;
            handle8 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 9 for the key with hash 787728681. Its first slow-path call is what creates
     * lock9.
     */
    public ContextInstanceHandle ch9(Supplier supplier) {
        ContextInstanceHandle handle9 = this.handle9;
        if (handle9 != null) {
            return handle9;
        }
        Lock l = lazyLock9();
        l.lock();
        try {
            handle9 = this.handle9;
            if (handle9 != null) {
                return handle9;
            }
            handle9 = (ContextInstanceHandle) supplier.get();
            this.handle9 = handle9;
            return handle9;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 9. lazyLock9 here only ever returns the existing lock, since ch9 created it
     * before storing.
     */
    public ContextInstanceHandle rh9() {
        if (handle9 == null) {
            return null;
        }
        Lock l = lazyLock9();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle9;
            handle9 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 10. The locked re-read makes a late thread return the handle stored by the thread
     * that held lock10 before it.
     */
    public ContextInstanceHandle ch10(Supplier supplier) {
        ContextInstanceHandle handle10 = this.handle10;
        if (handle10 != null) {
            return handle10;
        }
        Lock l = lazyLock10();
        l.lock();
        try {
            handle10 = this.handle10;
            if (handle10 != null) {
                return handle10;
            }
            handle10 = (ContextInstanceHandle) supplier.get();
            this.handle10 = handle10;
            return handle10;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 10. A ch10 blocked on lock10 meanwhile re-reads null afterwards and runs its own
     * supplier.
     */
    public ContextInstanceHandle rh10() {
        if (handle10 == null) {
            return null;
        }
        Lock l = lazyLock10();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle10;
            handle10 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 11. Returning from inside the try still runs the finally, so lock11 is released
     * on the early-return path too.
     */
    public ContextInstanceHandle ch11(Supplier supplier) {
        ContextInstanceHandle handle11 = this.handle11;
        if (handle11 != null) {
            return handle11;
        }
        Lock l = lazyLock11();
        l.lock();
        try {
            handle11 = this.handle11;
            if (handle11 != null) {
                return handle11;
            }
            handle11 = (ContextInstanceHandle) supplier.get();
            this.handle11 = handle11;
            return handle11;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 11. The result is kept in ret and returned only after lock11 is released.
     */
    public ContextInstanceHandle rh11() {
        if (handle11 == null) {
            return null;
        }
        Lock l = lazyLock11();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle11;
            handle11 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 12. The supplier parameter is a raw type, so the cast to ContextInstanceHandle is
     * the only type check on its result.
     */
    public ContextInstanceHandle ch12(Supplier supplier) {
        ContextInstanceHandle handle12 = this.handle12;
        if (handle12 != null) {
            return handle12;
        }
        Lock l = lazyLock12();
        l.lock();
        try {
            handle12 = this.handle12;
            if (handle12 != null) {
                return handle12;
            }
            handle12 = (ContextInstanceHandle) supplier.get();
            this.handle12 = handle12;
            return handle12;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 12. It returns null both for a slot that was never filled and for one another
     * thread emptied first.
     */
    public ContextInstanceHandle rh12() {
        if (handle12 == null) {
            return null;
        }
        Lock l = lazyLock12();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle12;
            handle12 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 13 for the key with hash 2074359484. Afterwards getIfPresent for that key returns
     * the same object.
     */
    public ContextInstanceHandle ch13(Supplier supplier) {
        ContextInstanceHandle handle13 = this.handle13;
        if (handle13 != null) {
            return handle13;
        }
        Lock l = lazyLock13();
        l.lock();
        try {
            handle13 = this.handle13;
            if (handle13 != null) {
                return handle13;
            }
            handle13 = (ContextInstanceHandle) supplier.get();
            this.handle13 = handle13;
            return handle13;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 13. A slot still being filled by ch13 on another thread reads as null here, so
     * the call returns null without waiting.
     */
    public ContextInstanceHandle rh13() {
        if (handle13 == null) {
            return null;
        }
        Lock l = lazyLock13();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle13;
            handle13 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 14. lock14 is a ReentrantLock, so a supplier that calls ch14 again on the same
     * thread does not block. That nested call sees the slot still empty, runs its own supplier and
     * stores first, and the outer store then replaces that value.
     */
    public ContextInstanceHandle ch14(Supplier supplier) {
        ContextInstanceHandle handle14 = this.handle14;
        if (handle14 != null) {
            return handle14;
        }
        Lock l = lazyLock14();
        l.lock();
        try {
            handle14 = this.handle14;
            if (handle14 != null) {
                return handle14;
            }
            handle14 = (ContextInstanceHandle) supplier.get();
            this.handle14 = handle14;
            return handle14;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 14. As with the fill, its write happens while lock14 is held.
     */
    public ContextInstanceHandle rh14() {
        if (handle14 == null) {
            return null;
        }
        Lock l = lazyLock14();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle14;
            handle14 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 15. The local handle15 shadows the field, so every field access here goes through
     * this.handle15.
     */
    public ContextInstanceHandle ch15(Supplier supplier) {
        ContextInstanceHandle handle15 = this.handle15;
        if (handle15 != null) {
            return handle15;
        }
        Lock l = lazyLock15();
        l.lock();
        try {
            handle15 = this.handle15;
            if (handle15 != null) {
                return handle15;
            }
            handle15 = (ContextInstanceHandle) supplier.get();
            this.handle15 = handle15;
            return handle15;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 15. Its unlocked check reads the field directly, because the value is read again
     * under lock15 anyway.
     */
    public ContextInstanceHandle rh15() {
        if (handle15 == null) {
            return null;
        }
        Lock l = lazyLock15();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle15;
            handle15 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 16. Callers for other slots are not delayed by a wait on lock16.
     */
    public ContextInstanceHandle ch16(Supplier supplier) {
        ContextInstanceHandle handle16 = this.handle16;
        if (handle16 != null) {
            return handle16;
        }
        Lock l = lazyLock16();
        l.lock();
        try {
            handle16 = this.handle16;
            if (handle16 != null) {
                return handle16;
            }
            handle16 = (ContextInstanceHandle) supplier.get();
            this.handle16 = handle16;
            return handle16;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 16 and returns the removed handle to remove or removeEach.
     */
    public ContextInstanceHandle rh16() {
        if (handle16 == null) {
            return null;
        }
        Lock l = lazyLock16();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle16;
            handle16 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 17, the slot for hash 170744102. A null supplier result is returned to the caller
     * and also leaves the slot empty.
     */
    public ContextInstanceHandle ch17(Supplier supplier) {
        ContextInstanceHandle handle17 = this.handle17;
        if (handle17 != null) {
            return handle17;
        }
        Lock l = lazyLock17();
        l.lock();
        try {
            handle17 = this.handle17;
            if (handle17 != null) {
                return handle17;
            }
            handle17 = (ContextInstanceHandle) supplier.get();
            this.handle17 = handle17;
            return handle17;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 17. lock17 is held only for the read and the clear, never while calling out.
     */
    public ContextInstanceHandle rh17() {
        if (handle17 == null) {
            return null;
        }
        Lock l = lazyLock17();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle17;
            handle17 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 18. The second read, after lock18 is acquired, keeps two threads from each
     * running a supplier for an empty slot 18.
     */
    public ContextInstanceHandle ch18(Supplier supplier) {
        ContextInstanceHandle handle18 = this.handle18;
        if (handle18 != null) {
            return handle18;
        }
        Lock l = lazyLock18();
        l.lock();
        try {
            handle18 = this.handle18;
            if (handle18 != null) {
                return handle18;
            }
            handle18 = (ContextInstanceHandle) supplier.get();
            this.handle18 = handle18;
            return handle18;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 18. On an empty slot it neither allocates nor locks.
     */
    public ContextInstanceHandle rh18() {
        if (handle18 == null) {
            return null;
        }
        Lock l = lazyLock18();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle18;
            handle18 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 19. The handle returned is the same reference now held in handle19.
     */
    public ContextInstanceHandle ch19(Supplier supplier) {
        ContextInstanceHandle handle19 = this.handle19;
        if (handle19 != null) {
            return handle19;
        }
        Lock l = lazyLock19();
        l.lock();
        try {
            handle19 = this.handle19;
            if (handle19 != null) {
                return handle19;
            }
            handle19 = (ContextInstanceHandle) supplier.get();
            this.handle19 = handle19;
            return handle19;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 19. remove on the key with hash 988235712 returns exactly this method's result.
     */
    public ContextInstanceHandle rh19() {
        if (handle19 == null) {
            return null;
        }
        Lock l = lazyLock19();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle19;
            handle19 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 20. A filled slot 20 is served from the first volatile read, before lazyLock20 is
     * even called.
     */
    public ContextInstanceHandle ch20(Supplier supplier) {
        ContextInstanceHandle handle20 = this.handle20;
        if (handle20 != null) {
            return handle20;
        }
        Lock l = lazyLock20();
        l.lock();
        try {
            handle20 = this.handle20;
            if (handle20 != null) {
                return handle20;
            }
            handle20 = (ContextInstanceHandle) supplier.get();
            this.handle20 = handle20;
            return handle20;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 20, the twenty-first rh call in removeEach.
     */
    public ContextInstanceHandle rh20() {
        if (handle20 == null) {
            return null;
        }
        Lock l = lazyLock20();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle20;
            handle20 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 21 under lock21. Exceptions from the supplier pass through to computeIfAbsent's
     * caller.
     */
    public ContextInstanceHandle ch21(Supplier supplier) {
        ContextInstanceHandle handle21 = this.handle21;
        if (handle21 != null) {
            return handle21;
        }
        Lock l = lazyLock21();
        l.lock();
        try {
            handle21 = this.handle21;
            if (handle21 != null) {
                return handle21;
            }
            handle21 = (ContextInstanceHandle) supplier.get();
            this.handle21 = handle21;
            return handle21;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 21. ret may be null if a concurrent remover cleared the slot between the check
     * and acquiring lock21.
     */
    public ContextInstanceHandle rh21() {
        if (handle21 == null) {
            return null;
        }
        Lock l = lazyLock21();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle21;
            handle21 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 22. The volatile store makes the supplier's work visible to any thread that later
     * reads handle22.
     */
    public ContextInstanceHandle ch22(Supplier supplier) {
        ContextInstanceHandle handle22 = this.handle22;
        if (handle22 != null) {
            return handle22;
        }
        Lock l = lazyLock22();
        l.lock();
        try {
            handle22 = this.handle22;
            if (handle22 != null) {
                return handle22;
            }
            handle22 = (ContextInstanceHandle) supplier.get();
            this.handle22 = handle22;
            return handle22;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 22. A later getIfPresent for its key returns null until ch22 fills it again.
     */
    public ContextInstanceHandle rh22() {
        if (handle22 == null) {
            return null;
        }
        Lock l = lazyLock22();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle22;
            handle22 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 23, keyed by the last negative hash in the switches. Only the slow path touches
     * lock23.
     */
    public ContextInstanceHandle ch23(Supplier supplier) {
        ContextInstanceHandle handle23 = this.handle23;
        if (handle23 != null) {
            return handle23;
        }
        Lock l = lazyLock23();
        l.lock();
        try {
            handle23 = this.handle23;
            if (handle23 != null) {
                return handle23;
            }
            handle23 = (ContextInstanceHandle) supplier.get();
            this.handle23 = handle23;
            return handle23;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 23 and returns its previous handle, or null if it held none.
     */
    public ContextInstanceHandle rh23() {
        if (handle23 == null) {
            return null;
        }
        Lock l = lazyLock23();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle23;
            handle23 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 24. Repeated computeIfAbsent calls for its key return the stored handle until it
     * is removed.
     */
    public ContextInstanceHandle ch24(Supplier supplier) {
        ContextInstanceHandle handle24 = this.handle24;
        if (handle24 != null) {
            return handle24;
        }
        Lock l = lazyLock24();
        l.lock();
        try {
            handle24 = this.handle24;
            if (handle24 != null) {
                return handle24;
            }
            handle24 = (ContextInstanceHandle) supplier.get();
            this.handle24 = handle24;
            return handle24;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 24; after this, getAllPresent leaves slot 24 out.
     */
    public ContextInstanceHandle rh24() {
        if (handle24 == null) {
            return null;
        }
        Lock l = lazyLock24();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle24;
            handle24 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 25. A thread that blocked on lock25 while another filled it returns that handle
     * from the inner check instead of calling its own supplier.
     */
    public ContextInstanceHandle ch25(Supplier supplier) {
        ContextInstanceHandle handle25 = this.handle25;
        if (handle25 != null) {
            return handle25;
        }
        Lock l = lazyLock25();
        l.lock();
        try {
            handle25 = this.handle25;
            if (handle25 != null) {
                return handle25;
            }
            handle25 = (ContextInstanceHandle) supplier.get();
            this.handle25 = handle25;
            return handle25;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 25. It may return null despite passing the unlocked check, if a racing rh25
     * acquired lock25 first.
     */
    public ContextInstanceHandle rh25() {
        if (handle25 == null) {
            return null;
        }
        Lock l = lazyLock25();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle25;
            handle25 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 26. If the supplier throws, the slot stays null and the exception propagates
     * after lock26 is released.
     */
    public ContextInstanceHandle ch26(Supplier supplier) {
        ContextInstanceHandle handle26 = this.handle26;
        if (handle26 != null) {
            return handle26;
        }
        Lock l = lazyLock26();
        l.lock();
        try {
            handle26 = this.handle26;
            if (handle26 != null) {
                return handle26;
            }
            handle26 = (ContextInstanceHandle) supplier.get();
            this.handle26 = handle26;
            return handle26;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 26. lock26 must exist here, because ch26 creates it before any store.
     */
    public ContextInstanceHandle rh26() {
        if (handle26 == null) {
            return null;
        }
        Lock l = lazyLock26();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle26;
            handle26 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 27. When two threads race with different suppliers, the one that acquires lock27
     * runs its supplier, and the other's is never called if that result is non-null.
     */
    public ContextInstanceHandle ch27(Supplier supplier) {
        ContextInstanceHandle handle27 = this.handle27;
        if (handle27 != null) {
            return handle27;
        }
        Lock l = lazyLock27();
        l.lock();
        try {
            handle27 = this.handle27;
            if (handle27 != null) {
                return handle27;
            }
            handle27 = (ContextInstanceHandle) supplier.get();
            this.handle27 = handle27;
            return handle27;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 27. The only other method that writes handle27 is ch27.
     */
    public ContextInstanceHandle rh27() {
        if (handle27 == null) {
            return null;
        }
        Lock l = lazyLock27();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle27;
            handle27 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 28. The method is public, so it can also be called directly, without going
     * through the key switch.
     */
    public ContextInstanceHandle ch28(Supplier supplier) {
        ContextInstanceHandle handle28 = this.handle28;
        if (handle28 != null) {
            return handle28;
        }
        Lock l = lazyLock28();
        l.lock();
        try {
            handle28 = this.handle28;
            if (handle28 != null) {
                return handle28;
            }
            handle28 = (ContextInstanceHandle) supplier.get();
            this.handle28 = handle28;
            return handle28;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 28. Like the other rh methods it is public and can be called without a key.
     */
    public ContextInstanceHandle rh28() {
        if (handle28 == null) {
            return null;
        }
        Lock l = lazyLock28();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle28;
            handle28 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 29. A filled slot returns without touching the supplier argument, so a null
     * supplier passes then but throws NullPointerException on an empty slot.
     */
    public ContextInstanceHandle ch29(Supplier supplier) {
        ContextInstanceHandle handle29 = this.handle29;
        if (handle29 != null) {
            return handle29;
        }
        Lock l = lazyLock29();
        l.lock();
        try {
            handle29 = this.handle29;
            if (handle29 != null) {
                return handle29;
            }
            handle29 = (ContextInstanceHandle) supplier.get();
            this.handle29 = handle29;
            return handle29;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 29. An rh29 that runs while ch29 is still inside its supplier sees null and
     * returns null, and the slot is filled afterwards.
     */
    public ContextInstanceHandle rh29() {
        if (handle29 == null) {
            return null;
        }
        Lock l = lazyLock29();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle29;
            handle29 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 30. Because each slot has its own lock, suppliers for different slots can run at
     * the same time on different threads.
     */
    public ContextInstanceHandle ch30(Supplier supplier) {
        ContextInstanceHandle handle30 = this.handle30;
        if (handle30 != null) {
            return handle30;
        }
        Lock l = lazyLock30();
        l.lock();
        try {
            handle30 = this.handle30;
            if (handle30 != null) {
                return handle30;
            }
            handle30 = (ContextInstanceHandle) supplier.get();
            this.handle30 = handle30;
            return handle30;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 30, the thirty-first rh call in removeEach.
     */
    public ContextInstanceHandle rh30() {
        if (handle30 == null) {
            return null;
        }
        Lock l = lazyLock30();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle30;
            handle30 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 31. The handle returned is the same reference now held in handle31.
     */
    public ContextInstanceHandle ch31(Supplier supplier) {
        ContextInstanceHandle handle31 = this.handle31;
        if (handle31 != null) {
            return handle31;
        }
        Lock l = lazyLock31();
        l.lock();
        try {
            handle31 = this.handle31;
            if (handle31 != null) {
                return handle31;
            }
            handle31 = (ContextInstanceHandle) supplier.get();
            this.handle31 = handle31;
            return handle31;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 31. The cleared handle is returned, and any release of its resources is left to
     * the caller.
     */
    public ContextInstanceHandle rh31() {
        if (handle31 == null) {
            return null;
        }
        Lock l = lazyLock31();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle31;
            handle31 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 32. Threads arriving after the store take the unlocked return at the top.
     */
    public ContextInstanceHandle ch32(Supplier supplier) {
        ContextInstanceHandle handle32 = this.handle32;
        if (handle32 != null) {
            return handle32;
        }
        Lock l = lazyLock32();
        l.lock();
        try {
            handle32 = this.handle32;
            if (handle32 != null) {
                return handle32;
            }
            handle32 = (ContextInstanceHandle) supplier.get();
            this.handle32 = handle32;
            return handle32;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 32 and reports what it held.
     */
    public ContextInstanceHandle rh32() {
        if (handle32 == null) {
            return null;
        }
        Lock l = lazyLock32();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle32;
            handle32 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 33. A null result sends every later call for its key back into the locked path
     * and the supplier.
     */
    public ContextInstanceHandle ch33(Supplier supplier) {
        ContextInstanceHandle handle33 = this.handle33;
        if (handle33 != null) {
            return handle33;
        }
        Lock l = lazyLock33();
        l.lock();
        try {
            handle33 = this.handle33;
            if (handle33 != null) {
                return handle33;
            }
            handle33 = (ContextInstanceHandle) supplier.get();
            this.handle33 = handle33;
            return handle33;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 33. On a slot that was never filled it returns null with no side effects.
     */
    public ContextInstanceHandle rh33() {
        if (handle33 == null) {
            return null;
        }
        Lock l = lazyLock33();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle33;
            handle33 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 34, the target of the third case. The supplier passed to computeIfAbsent arrives
     * here unchanged.
     */
    public ContextInstanceHandle ch34(Supplier supplier) {
        ContextInstanceHandle handle34 = this.handle34;
        if (handle34 != null) {
            return handle34;
        }
        Lock l = lazyLock34();
        l.lock();
        try {
            handle34 = this.handle34;
            if (handle34 != null) {
                return handle34;
            }
            handle34 = (ContextInstanceHandle) supplier.get();
            this.handle34 = handle34;
            return handle34;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 34. Between the unlocked check and the lock, another thread may refill or clear
     * the slot; the locked read decides the result.
     */
    public ContextInstanceHandle rh34() {
        if (handle34 == null) {
            return null;
        }
        Lock l = lazyLock34();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle34;
            handle34 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 35. The cast of the raw Supplier's Object result happens inside the locked
     * section.
     */
    public ContextInstanceHandle ch35(Supplier supplier) {
        ContextInstanceHandle handle35 = this.handle35;
        if (handle35 != null) {
            return handle35;
        }
        Lock l = lazyLock35();
        l.lock();
        try {
            handle35 = this.handle35;
            if (handle35 != null) {
                return handle35;
            }
            handle35 = (ContextInstanceHandle) supplier.get();
            this.handle35 = handle35;
            return handle35;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 35 and returns the value read while lock35 was held.
     */
    public ContextInstanceHandle rh35() {
        if (handle35 == null) {
            return null;
        }
        Lock l = lazyLock35();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle35;
            handle35 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 36. Once this returns non-null, getAllPresent includes slot 36 until it is
     * cleared.
     */
    public ContextInstanceHandle ch36(Supplier supplier) {
        ContextInstanceHandle handle36 = this.handle36;
        if (handle36 != null) {
            return handle36;
        }
        Lock l = lazyLock36();
        l.lock();
        try {
            handle36 = this.handle36;
            if (handle36 != null) {
                return handle36;
            }
            handle36 = (ContextInstanceHandle) supplier.get();
            this.handle36 = handle36;
            return handle36;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 36. Unlike removeEach with a consumer, it notifies no one.
     */
    public ContextInstanceHandle rh36() {
        if (handle36 == null) {
            return null;
        }
        Lock l = lazyLock36();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle36;
            handle36 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 37 for hash -505695062. The unlock in finally runs after the return value has
     * been computed.
     */
    public ContextInstanceHandle ch37(Supplier supplier) {
        ContextInstanceHandle handle37 = this.handle37;
        if (handle37 != null) {
            return handle37;
        }
        Lock l = lazyLock37();
        l.lock();
        try {
            handle37 = this.handle37;
            if (handle37 != null) {
                return handle37;
            }
            handle37 = (ContextInstanceHandle) supplier.get();
            this.handle37 = handle37;
            return handle37;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 37, the thirty-eighth rh call in removeEach.
     */
    public ContextInstanceHandle rh37() {
        if (handle37 == null) {
            return null;
        }
        Lock l = lazyLock37();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle37;
            handle37 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 38. Every exit from the try, normal or exceptional, releases lock38 exactly once.
     */
    public ContextInstanceHandle ch38(Supplier supplier) {
        ContextInstanceHandle handle38 = this.handle38;
        if (handle38 != null) {
            return handle38;
        }
        Lock l = lazyLock38();
        l.lock();
        try {
            handle38 = this.handle38;
            if (handle38 != null) {
                return handle38;
            }
            handle38 = (ContextInstanceHandle) supplier.get();
            this.handle38 = handle38;
            return handle38;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 38. lock() waits without a timeout if another thread holds lock38.
     */
    public ContextInstanceHandle rh38() {
        if (handle38 == null) {
            return null;
        }
        Lock l = lazyLock38();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle38;
            handle38 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 39. lock39 is taken with lock() rather than tryLock, so waiters block until the
     * holder's supplier finishes.
     */
    public ContextInstanceHandle ch39(Supplier supplier) {
        ContextInstanceHandle handle39 = this.handle39;
        if (handle39 != null) {
            return handle39;
        }
        Lock l = lazyLock39();
        l.lock();
        try {
            handle39 = this.handle39;
            if (handle39 != null) {
                return handle39;
            }
            handle39 = (ContextInstanceHandle) supplier.get();
            this.handle39 = handle39;
            return handle39;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 39. An empty slot returns before any locking.
     */
    public ContextInstanceHandle rh39() {
        if (handle39 == null) {
            return null;
        }
        Lock l = lazyLock39();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle39;
            handle39 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 40. The re-check under lock40 uses a fresh volatile read, not the earlier local.
     */
    public ContextInstanceHandle ch40(Supplier supplier) {
        ContextInstanceHandle handle40 = this.handle40;
        if (handle40 != null) {
            return handle40;
        }
        Lock l = lazyLock40();
        l.lock();
        try {
            handle40 = this.handle40;
            if (handle40 != null) {
                return handle40;
            }
            handle40 = (ContextInstanceHandle) supplier.get();
            this.handle40 = handle40;
            return handle40;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 40. remove for its key, with hash 1608645709, passes the result straight
     * through.
     */
    public ContextInstanceHandle rh40() {
        if (handle40 == null) {
            return null;
        }
        Lock l = lazyLock40();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle40;
            handle40 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 41. Returning the stored handle keeps concurrent callers on different threads on
     * one object when the supplier returns non-null.
     */
    public ContextInstanceHandle ch41(Supplier supplier) {
        ContextInstanceHandle handle41 = this.handle41;
        if (handle41 != null) {
            return handle41;
        }
        Lock l = lazyLock41();
        l.lock();
        try {
            handle41 = this.handle41;
            if (handle41 != null) {
                return handle41;
            }
            handle41 = (ContextInstanceHandle) supplier.get();
            this.handle41 = handle41;
            return handle41;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 41; removeEach takes it out forty-second.
     */
    public ContextInstanceHandle rh41() {
        if (handle41 == null) {
            return null;
        }
        Lock l = lazyLock41();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle41;
            handle41 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 42. If the first unlocked read sees null after another thread has filled the
     * slot, the locked re-read finds the handle and returns it.
     */
    public ContextInstanceHandle ch42(Supplier supplier) {
        ContextInstanceHandle handle42 = this.handle42;
        if (handle42 != null) {
            return handle42;
        }
        Lock l = lazyLock42();
        l.lock();
        try {
            handle42 = this.handle42;
            if (handle42 != null) {
                return handle42;
            }
            handle42 = (ContextInstanceHandle) supplier.get();
            this.handle42 = handle42;
            return handle42;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 42. The locked read and the write of null happen together under lock42.
     */
    public ContextInstanceHandle rh42() {
        if (handle42 == null) {
            return null;
        }
        Lock l = lazyLock42();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle42;
            handle42 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 43. lazyLock43 may allocate on this first slow-path call, and any locks allocated
     * by losing threads are dropped.
     */
    public ContextInstanceHandle ch43(Supplier supplier) {
        ContextInstanceHandle handle43 = this.handle43;
        if (handle43 != null) {
            return handle43;
        }
        Lock l = lazyLock43();
        l.lock();
        try {
            handle43 = this.handle43;
            if (handle43 != null) {
                return handle43;
            }
            handle43 = (ContextInstanceHandle) supplier.get();
            this.handle43 = handle43;
            return handle43;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 43 and returns exactly what the field held while lock43 was held.
     */
    public ContextInstanceHandle rh43() {
        if (handle43 == null) {
            return null;
        }
        Lock l = lazyLock43();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle43;
            handle43 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 44. A getAllPresent running at the same time may see slot 44 as empty or filled,
     * depending on when it reads.
     */
    public ContextInstanceHandle ch44(Supplier supplier) {
        ContextInstanceHandle handle44 = this.handle44;
        if (handle44 != null) {
            return handle44;
        }
        Lock l = lazyLock44();
        l.lock();
        try {
            handle44 = this.handle44;
            if (handle44 != null) {
                return handle44;
            }
            handle44 = (ContextInstanceHandle) supplier.get();
            this.handle44 = handle44;
            return handle44;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 44. After it returns, getIfPresent for its key yields null until the slot is
     * refilled.
     */
    public ContextInstanceHandle rh44() {
        if (handle44 == null) {
            return null;
        }
        Lock l = lazyLock44();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle44;
            handle44 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 45. Only the supplier's result is stored; the supplier itself is not kept.
     */
    public ContextInstanceHandle ch45(Supplier supplier) {
        ContextInstanceHandle handle45 = this.handle45;
        if (handle45 != null) {
            return handle45;
        }
        Lock l = lazyLock45();
        l.lock();
        try {
            handle45 = this.handle45;
            if (handle45 != null) {
                return handle45;
            }
            handle45 = (ContextInstanceHandle) supplier.get();
            this.handle45 = handle45;
            return handle45;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 45. Removing a filled slot costs one lock and unlock.
     */
    public ContextInstanceHandle rh45() {
        if (handle45 == null) {
            return null;
        }
        Lock l = lazyLock45();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle45;
            handle45 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 46. Waiting callers get lock46 one at a time, and each returns the stored handle
     * from the inner check when it is non-null.
     */
    public ContextInstanceHandle ch46(Supplier supplier) {
        ContextInstanceHandle handle46 = this.handle46;
        if (handle46 != null) {
            return handle46;
        }
        Lock l = lazyLock46();
        l.lock();
        try {
            handle46 = this.handle46;
            if (handle46 != null) {
                return handle46;
            }
            handle46 = (ContextInstanceHandle) supplier.get();
            this.handle46 = handle46;
            return handle46;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 46 and returns the handle to the caller rather than dropping it.
     */
    public ContextInstanceHandle rh46() {
        if (handle46 == null) {
            return null;
        }
        Lock l = lazyLock46();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle46;
            handle46 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 47. While slot 47 is filled, a second supplier for the same key is ignored.
     */
    public ContextInstanceHandle ch47(Supplier supplier) {
        ContextInstanceHandle handle47 = this.handle47;
        if (handle47 != null) {
            return handle47;
        }
        Lock l = lazyLock47();
        l.lock();
        try {
            handle47 = this.handle47;
            if (handle47 != null) {
                return handle47;
            }
            handle47 = (ContextInstanceHandle) supplier.get();
            this.handle47 = handle47;
            return handle47;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 47. A second call on the emptied slot returns null and changes nothing.
     */
    public ContextInstanceHandle rh47() {
        if (handle47 == null) {
            return null;
        }
        Lock l = lazyLock47();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle47;
            handle47 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 48. The value returned never comes from another slot, since only handle48 is read
     * and written here.
     */
    public ContextInstanceHandle ch48(Supplier supplier) {
        ContextInstanceHandle handle48 = this.handle48;
        if (handle48 != null) {
            return handle48;
        }
        Lock l = lazyLock48();
        l.lock();
        try {
            handle48 = this.handle48;
            if (handle48 != null) {
                return handle48;
            }
            handle48 = (ContextInstanceHandle) supplier.get();
            this.handle48 = handle48;
            return handle48;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 48. lock48 is never reset, so the same lock guards every later fill and clear.
     */
    public ContextInstanceHandle rh48() {
        if (handle48 == null) {
            return null;
        }
        Lock l = lazyLock48();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle48;
            handle48 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 49. handle49 goes from null to the supplier's result in a single volatile write
     * after the supplier has returned.
     */
    public ContextInstanceHandle ch49(Supplier supplier) {
        ContextInstanceHandle handle49 = this.handle49;
        if (handle49 != null) {
            return handle49;
        }
        Lock l = lazyLock49();
        l.lock();
        try {
            handle49 = this.handle49;
            if (handle49 != null) {
                return handle49;
            }
            handle49 = (ContextInstanceHandle) supplier.get();
            this.handle49 = handle49;
            return handle49;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 49, the fiftieth rh call in removeEach.
     */
    public ContextInstanceHandle rh49() {
        if (handle49 == null) {
            return null;
        }
        Lock l = lazyLock49();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle49;
            handle49 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 50. After rh50 empties it, the next call here runs a supplier again.
     */
    public ContextInstanceHandle ch50(Supplier supplier) {
        ContextInstanceHandle handle50 = this.handle50;
        if (handle50 != null) {
            return handle50;
        }
        Lock l = lazyLock50();
        l.lock();
        try {
            handle50 = this.handle50;
            if (handle50 != null) {
                return handle50;
            }
            handle50 = (ContextInstanceHandle) supplier.get();
            this.handle50 = handle50;
            return handle50;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 50. ret is declared outside the try so it can be returned after the finally.
     */
    public ContextInstanceHandle rh50() {
        if (handle50 == null) {
            return null;
        }
        Lock l = lazyLock50();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle50;
            handle50 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 51. Calls for other keys never take lock51.
     */
    public ContextInstanceHandle ch51(Supplier supplier) {
        ContextInstanceHandle handle51 = this.handle51;
        if (handle51 != null) {
            return handle51;
        }
        Lock l = lazyLock51();
        l.lock();
        try {
            handle51 = this.handle51;
            if (handle51 != null) {
                return handle51;
            }
            handle51 = (ContextInstanceHandle) supplier.get();
            this.handle51 = handle51;
            return handle51;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 51. It returns null when slot 51 was empty at the unlocked check.
     */
    public ContextInstanceHandle rh51() {
        if (handle51 == null) {
            return null;
        }
        Lock l = lazyLock51();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle51;
            handle51 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 52. A null supplier throws NullPointerException only when the slot is empty and
     * the supplier is actually called.
     */
    public ContextInstanceHandle ch52(Supplier supplier) {
        ContextInstanceHandle handle52 = this.handle52;
        if (handle52 != null) {
            return handle52;
        }
        Lock l = lazyLock52();
        l.lock();
        try {
            handle52 = this.handle52;
            if (handle52 != null) {
                return handle52;
            }
            handle52 = (ContextInstanceHandle) supplier.get();
            this.handle52 = handle52;
            return handle52;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 52 on behalf of remove and removeEach.
     */
    public ContextInstanceHandle rh52() {
        if (handle52 == null) {
            return null;
        }
        Lock l = lazyLock52();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle52;
            handle52 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 53 for the key with hash 1705894159. A caller gets the handle already there, or
     * else the one produced by its own supplier or by a racing caller's supplier.
     */
    public ContextInstanceHandle ch53(Supplier supplier) {
        ContextInstanceHandle handle53 = this.handle53;
        if (handle53 != null) {
            return handle53;
        }
        Lock l = lazyLock53();
        l.lock();
        try {
            handle53 = this.handle53;
            if (handle53 != null) {
                return handle53;
            }
            handle53 = (ContextInstanceHandle) supplier.get();
            this.handle53 = handle53;
            return handle53;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 53. A ch53 waiting on lock53 sees null afterwards and builds a new handle.
     */
    public ContextInstanceHandle rh53() {
        if (handle53 == null) {
            return null;
        }
        Lock l = lazyLock53();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle53;
            handle53 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 54. Since the lock is held across supplier.get(), a blocking supplier also blocks
     * other callers for slot 54, and rh54 once it reaches the lock.
     */
    public ContextInstanceHandle ch54(Supplier supplier) {
        ContextInstanceHandle handle54 = this.handle54;
        if (handle54 != null) {
            return handle54;
        }
        Lock l = lazyLock54();
        l.lock();
        try {
            handle54 = this.handle54;
            if (handle54 != null) {
                return handle54;
            }
            handle54 = (ContextInstanceHandle) supplier.get();
            this.handle54 = handle54;
            return handle54;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 54, the fifty-fifth rh call in removeEach.
     */
    public ContextInstanceHandle rh54() {
        if (handle54 == null) {
            return null;
        }
        Lock l = lazyLock54();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle54;
            handle54 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 55, reached from the fourth case in each switch.
     */
    public ContextInstanceHandle ch55(Supplier supplier) {
        ContextInstanceHandle handle55 = this.handle55;
        if (handle55 != null) {
            return handle55;
        }
        Lock l = lazyLock55();
        l.lock();
        try {
            handle55 = this.handle55;
            if (handle55 != null) {
                return handle55;
            }
            handle55 = (ContextInstanceHandle) supplier.get();
            this.handle55 = handle55;
            return handle55;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 55. lock55 is obtained the same lazy way as in ch55, but is never freshly
     * allocated here.
     */
    public ContextInstanceHandle rh55() {
        if (handle55 == null) {
            return null;
        }
        Lock l = lazyLock55();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle55;
            handle55 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 56. The stored handle stays until rh56 or removeEach clears it, however many
     * further computeIfAbsent calls arrive.
     */
    public ContextInstanceHandle ch56(Supplier supplier) {
        ContextInstanceHandle handle56 = this.handle56;
        if (handle56 != null) {
            return handle56;
        }
        Lock l = lazyLock56();
        l.lock();
        try {
            handle56 = this.handle56;
            if (handle56 != null) {
                return handle56;
            }
            handle56 = (ContextInstanceHandle) supplier.get();
            this.handle56 = handle56;
            return handle56;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 56; getAllPresent afterwards leaves slot 56 out.
     */
    public ContextInstanceHandle rh56() {
        if (handle56 == null) {
            return null;
        }
        Lock l = lazyLock56();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle56;
            handle56 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 57, keyed by the highest hash, using the same steps as every other ch method on
     * its own fields.
     */
    public ContextInstanceHandle ch57(Supplier supplier) {
        ContextInstanceHandle handle57 = this.handle57;
        if (handle57 != null) {
            return handle57;
        }
        Lock l = lazyLock57();
        l.lock();
        try {
            handle57 = this.handle57;
            if (handle57 != null) {
                return handle57;
            }
            handle57 = (ContextInstanceHandle) supplier.get();
            this.handle57 = handle57;
            return handle57;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 57. It costs one volatile read if the slot is empty, and one lock and unlock if
     * it is filled.
     */
    public ContextInstanceHandle rh57() {
        if (handle57 == null) {
            return null;
        }
        Lock l = lazyLock57();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle57;
            handle57 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 58. The early return inside the try leaves through finally, which releases
     * lock58.
     */
    public ContextInstanceHandle ch58(Supplier supplier) {
        ContextInstanceHandle handle58 = this.handle58;
        if (handle58 != null) {
            return handle58;
        }
        Lock l = lazyLock58();
        l.lock();
        try {
            handle58 = this.handle58;
            if (handle58 != null) {
                return handle58;
            }
            handle58 = (ContextInstanceHandle) supplier.get();
            this.handle58 = handle58;
            return handle58;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 58, and its result reaches remove's caller unchanged.
     */
    public ContextInstanceHandle rh58() {
        if (handle58 == null) {
            return null;
        }
        Lock l = lazyLock58();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle58;
            handle58 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 59. If the supplier returns null, null is both stored and returned, and the next
     * call runs a supplier again.
     */
    public ContextInstanceHandle ch59(Supplier supplier) {
        ContextInstanceHandle handle59 = this.handle59;
        if (handle59 != null) {
            return handle59;
        }
        Lock l = lazyLock59();
        l.lock();
        try {
            handle59 = this.handle59;
            if (handle59 != null) {
                return handle59;
            }
            handle59 = (ContextInstanceHandle) supplier.get();
            this.handle59 = handle59;
            return handle59;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 59, the sixtieth rh call in removeEach.
     */
    public ContextInstanceHandle rh59() {
        if (handle59 == null) {
            return null;
        }
        Lock l = lazyLock59();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle59;
            handle59 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 60. Contention is per slot, so only callers for the key with hash -1158128198
     * compete for lock60.
     */
    public ContextInstanceHandle ch60(Supplier supplier) {
        ContextInstanceHandle handle60 = this.handle60;
        if (handle60 != null) {
            return handle60;
        }
        Lock l = lazyLock60();
        l.lock();
        try {
            handle60 = this.handle60;
            if (handle60 != null) {
                return handle60;
            }
            handle60 = (ContextInstanceHandle) supplier.get();
            this.handle60 = handle60;
            return handle60;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 60. lock60 is held only for the swap, two field accesses long.
     */
    public ContextInstanceHandle rh60() {
        if (handle60 == null) {
            return null;
        }
        Lock l = lazyLock60();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle60;
            handle60 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 61. Once it is filled, the unlocked fast path makes ch61 as cheap as
     * getIfPresent.
     */
    public ContextInstanceHandle ch61(Supplier supplier) {
        ContextInstanceHandle handle61 = this.handle61;
        if (handle61 != null) {
            return handle61;
        }
        Lock l = lazyLock61();
        l.lock();
        try {
            handle61 = this.handle61;
            if (handle61 != null) {
                return handle61;
            }
            handle61 = (ContextInstanceHandle) supplier.get();
            this.handle61 = handle61;
            return handle61;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 61 and returns the previous handle, or null.
     */
    public ContextInstanceHandle rh61() {
        if (handle61 == null) {
            return null;
        }
        Lock l = lazyLock61();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle61;
            handle61 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 62. lazyLock62 is called before lock(), so the lock exists by the time handle62
     * can be stored.
     */
    public ContextInstanceHandle ch62(Supplier supplier) {
        ContextInstanceHandle handle62 = this.handle62;
        if (handle62 != null) {
            return handle62;
        }
        Lock l = lazyLock62();
        l.lock();
        try {
            handle62 = this.handle62;
            if (handle62 != null) {
                return handle62;
            }
            handle62 = (ContextInstanceHandle) supplier.get();
            this.handle62 = handle62;
            return handle62;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 62. Two concurrent rh62 calls take lock62 one after the other, and only the
     * first sees the handle.
     */
    public ContextInstanceHandle rh62() {
        if (handle62 == null) {
            return null;
        }
        Lock l = lazyLock62();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle62;
            handle62 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 63. A supplier exception leaves slot 63 empty and is rethrown to the caller.
     */
    public ContextInstanceHandle ch63(Supplier supplier) {
        ContextInstanceHandle handle63 = this.handle63;
        if (handle63 != null) {
            return handle63;
        }
        Lock l = lazyLock63();
        l.lock();
        try {
            handle63 = this.handle63;
            if (handle63 != null) {
                return handle63;
            }
            handle63 = (ContextInstanceHandle) supplier.get();
            this.handle63 = handle63;
            return handle63;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 63, the sixty-fourth call in removeEach.
     */
    public ContextInstanceHandle rh63() {
        if (handle63 == null) {
            return null;
        }
        Lock l = lazyLock63();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle63;
            handle63 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 64. Threads waiting on lock64 re-check in turn and return the stored handle if
     * there is one.
     */
    public ContextInstanceHandle ch64(Supplier supplier) {
        ContextInstanceHandle handle64 = this.handle64;
        if (handle64 != null) {
            return handle64;
        }
        Lock l = lazyLock64();
        l.lock();
        try {
            handle64 = this.handle64;
            if (handle64 != null) {
                return handle64;
            }
            handle64 = (ContextInstanceHandle) supplier.get();
            this.handle64 = handle64;
            return handle64;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 64 without running any supplier or consumer.
     */
    public ContextInstanceHandle rh64() {
        if (handle64 == null) {
            return null;
        }
        Lock l = lazyLock64();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle64;
            handle64 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 65. computeIfAbsent returns its result unchanged, null included.
     */
    public ContextInstanceHandle ch65(Supplier supplier) {
        ContextInstanceHandle handle65 = this.handle65;
        if (handle65 != null) {
            return handle65;
        }
        Lock l = lazyLock65();
        l.lock();
        try {
            handle65 = this.handle65;
            if (handle65 != null) {
                return handle65;
            }
            handle65 = (ContextInstanceHandle) supplier.get();
            this.handle65 = handle65;
            return handle65;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 65; removeEach calls it just before rh66.
     */
    public ContextInstanceHandle rh65() {
        if (handle65 == null) {
            return null;
        }
        Lock l = lazyLock65();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle65;
            handle65 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Fills slot 66, the last slot, with the same double-checked steps as ch0 applied to handle66
     * and lock66.
     */
    public ContextInstanceHandle ch66(Supplier supplier) {
        ContextInstanceHandle handle66 = this.handle66;
        if (handle66 != null) {
            return handle66;
        }
        Lock l = lazyLock66();
        l.lock();
        try {
            handle66 = this.handle66;
            if (handle66 != null) {
                return handle66;
            }
            handle66 = (ContextInstanceHandle) supplier.get();
            this.handle66 = handle66;
            return handle66;
        } finally {
            l.unlock();
        }
    }

    /**
     * Clears slot 66. It is the final rh call in removeEach, after which the consumer callbacks
     * begin.
     */
    public ContextInstanceHandle rh66() {
        if (handle66 == null) {
            return null;
        }
        Lock l = lazyLock66();
        l.lock();
        ContextInstanceHandle ret;
        try {
            ret = handle66;
            handle66 = null;
        } finally {
            l.unlock();
        }
        return ret;
    }

    /**
     * Empties every slot, then, if a consumer is given, passes it each removed non-null handle in
     * slot order 0 to 66. All 67 removals finish before the first callback, but another thread may
     * fill a slot again in the meantime.
     */
    @Override
    public void removeEach(Consumer consumer) {
        // Each rh takes and releases its own lock in turn, and no two slot locks are held at once,
        // so the sweep is not one atomic step across slots.
        ContextInstanceHandle handle0 = rh0();
        ContextInstanceHandle handle1 = rh1();
        ContextInstanceHandle handle2 = rh2();
        ContextInstanceHandle handle3 = rh3();
        ContextInstanceHandle handle4 = rh4();
        ContextInstanceHandle handle5 = rh5();
        ContextInstanceHandle handle6 = rh6();
        ContextInstanceHandle handle7 = rh7();
        ContextInstanceHandle handle8 = rh8();
        ContextInstanceHandle handle9 = rh9();
        ContextInstanceHandle handle10 = rh10();
        ContextInstanceHandle handle11 = rh11();
        ContextInstanceHandle handle12 = rh12();
        ContextInstanceHandle handle13 = rh13();
        ContextInstanceHandle handle14 = rh14();
        ContextInstanceHandle handle15 = rh15();
        ContextInstanceHandle handle16 = rh16();
        ContextInstanceHandle handle17 = rh17();
        ContextInstanceHandle handle18 = rh18();
        ContextInstanceHandle handle19 = rh19();
        ContextInstanceHandle handle20 = rh20();
        ContextInstanceHandle handle21 = rh21();
        ContextInstanceHandle handle22 = rh22();
        ContextInstanceHandle handle23 = rh23();
        ContextInstanceHandle handle24 = rh24();
        ContextInstanceHandle handle25 = rh25();
        ContextInstanceHandle handle26 = rh26();
        ContextInstanceHandle handle27 = rh27();
        ContextInstanceHandle handle28 = rh28();
        ContextInstanceHandle handle29 = rh29();
        ContextInstanceHandle handle30 = rh30();
        ContextInstanceHandle handle31 = rh31();
        ContextInstanceHandle handle32 = rh32();
        // By this point slots 0 to 32 are already empty, while slots 34 to 66 can still be read as
        // filled by getAllPresent on other threads.
        ContextInstanceHandle handle33 = rh33();
        ContextInstanceHandle handle34 = rh34();
        ContextInstanceHandle handle35 = rh35();
        ContextInstanceHandle handle36 = rh36();
        ContextInstanceHandle handle37 = rh37();
        ContextInstanceHandle handle38 = rh38();
        ContextInstanceHandle handle39 = rh39();
        ContextInstanceHandle handle40 = rh40();
        ContextInstanceHandle handle41 = rh41();
        ContextInstanceHandle handle42 = rh42();
        ContextInstanceHandle handle43 = rh43();
        ContextInstanceHandle handle44 = rh44();
        ContextInstanceHandle handle45 = rh45();
        ContextInstanceHandle handle46 = rh46();
        ContextInstanceHandle handle47 = rh47();
        ContextInstanceHandle handle48 = rh48();
        ContextInstanceHandle handle49 = rh49();
        ContextInstanceHandle handle50 = rh50();
        ContextInstanceHandle handle51 = rh51();
        ContextInstanceHandle handle52 = rh52();
        ContextInstanceHandle handle53 = rh53();
        ContextInstanceHandle handle54 = rh54();
        ContextInstanceHandle handle55 = rh55();
        ContextInstanceHandle handle56 = rh56();
        ContextInstanceHandle handle57 = rh57();
        ContextInstanceHandle handle58 = rh58();
        ContextInstanceHandle handle59 = rh59();
        ContextInstanceHandle handle60 = rh60();
        ContextInstanceHandle handle61 = rh61();
        ContextInstanceHandle handle62 = rh62();
        ContextInstanceHandle handle63 = rh63();
        ContextInstanceHandle handle64 = rh64();
        ContextInstanceHandle handle65 = rh65();
        // The last removal. Every handle this call will report is now held only in these locals.
        ContextInstanceHandle handle66 = rh66();
        // With a null consumer the handles are still removed and are simply dropped.
        if (consumer != null) {
            // Empty slots are skipped, so the consumer receives only non-null handles.
            if (handle0 != null) {
                // If the consumer throws, the remaining handles are not passed on, yet they were
                // already removed above.
                consumer.accept(handle0);
            }
            if (handle1 != null) {
                consumer.accept(handle1);
            }
            if (handle2 != null) {
                consumer.accept(handle2);
            }
            if (handle3 != null) {
                consumer.accept(handle3);
            }
            if (handle4 != null) {
                consumer.accept(handle4);
            }
            if (handle5 != null) {
                consumer.accept(handle5);
            }
            if (handle6 != null) {
                consumer.accept(handle6);
            }
            if (handle7 != null) {
                consumer.accept(handle7);
            }
            if (handle8 != null) {
                consumer.accept(handle8);
            }
            if (handle9 != null) {
                consumer.accept(handle9);
            }
            if (handle10 != null) {
                consumer.accept(handle10);
            }
            if (handle11 != null) {
                consumer.accept(handle11);
            }
            if (handle12 != null) {
                consumer.accept(handle12);
            }
            if (handle13 != null) {
                consumer.accept(handle13);
            }
            if (handle14 != null) {
                consumer.accept(handle14);
            }
            if (handle15 != null) {
                consumer.accept(handle15);
            }
            if (handle16 != null) {
                consumer.accept(handle16);
            }
            if (handle17 != null) {
                consumer.accept(handle17);
            }
            if (handle18 != null) {
                consumer.accept(handle18);
            }
            if (handle19 != null) {
                consumer.accept(handle19);
            }
            if (handle20 != null) {
                consumer.accept(handle20);
            }
            if (handle21 != null) {
                consumer.accept(handle21);
            }
            if (handle22 != null) {
                consumer.accept(handle22);
            }
            if (handle23 != null) {
                consumer.accept(handle23);
            }
            if (handle24 != null) {
                consumer.accept(handle24);
            }
            if (handle25 != null) {
                consumer.accept(handle25);
            }
            if (handle26 != null) {
                consumer.accept(handle26);
            }
            if (handle27 != null) {
                consumer.accept(handle27);
            }
            if (handle28 != null) {
                consumer.accept(handle28);
            }
            if (handle29 != null) {
                consumer.accept(handle29);
            }
            if (handle30 != null) {
                consumer.accept(handle30);
            }
            if (handle31 != null) {
                consumer.accept(handle31);
            }
            if (handle32 != null) {
                consumer.accept(handle32);
            }
            // Slot 33's handle reaches the consumer only after every filled slot from 0 to 32 has
            // been passed.
            if (handle33 != null) {
                consumer.accept(handle33);
            }
            if (handle34 != null) {
                consumer.accept(handle34);
            }
            if (handle35 != null) {
                consumer.accept(handle35);
            }
            if (handle36 != null) {
                consumer.accept(handle36);
            }
            if (handle37 != null) {
                consumer.accept(handle37);
            }
            if (handle38 != null) {
                consumer.accept(handle38);
            }
            if (handle39 != null) {
                consumer.accept(handle39);
            }
            if (handle40 != null) {
                consumer.accept(handle40);
            }
            if (handle41 != null) {
                consumer.accept(handle41);
            }
            if (handle42 != null) {
                consumer.accept(handle42);
            }
            if (handle43 != null) {
                consumer.accept(handle43);
            }
            if (handle44 != null) {
                consumer.accept(handle44);
            }
            if (handle45 != null) {
                consumer.accept(handle45);
            }
            if (handle46 != null) {
                consumer.accept(handle46);
            }
            if (handle47 != null) {
                consumer.accept(handle47);
            }
            if (handle48 != null) {
                consumer.accept(handle48);
            }
            if (handle49 != null) {
                consumer.accept(handle49);
            }
            if (handle50 != null) {
                consumer.accept(handle50);
            }
            if (handle51 != null) {
                consumer.accept(handle51);
            }
            if (handle52 != null) {
                consumer.accept(handle52);
            }
            if (handle53 != null) {
                consumer.accept(handle53);
            }
            if (handle54 != null) {
                consumer.accept(handle54);
            }
            if (handle55 != null) {
                consumer.accept(handle55);
            }
            if (handle56 != null) {
                consumer.accept(handle56);
            }
            if (handle57 != null) {
                consumer.accept(handle57);
            }
            if (handle58 != null) {
                consumer.accept(handle58);
            }
            if (handle59 != null) {
                consumer.accept(handle59);
            }
            if (handle60 != null) {
                consumer.accept(handle60);
            }
            if (handle61 != null) {
                consumer.accept(handle61);
            }
            if (handle62 != null) {
                consumer.accept(handle62);
            }
            if (handle63 != null) {
                consumer.accept(handle63);
            }
            if (handle64 != null) {
                consumer.accept(handle64);
            }
            if (handle65 != null) {
                consumer.accept(handle65);
            }
            // The last callback. Slot 66's handle is passed only if rh66 found it filled.
            if (handle66 != null) {
                // Runs on the calling thread after all removals, with no slot lock held.
                consumer.accept(handle66);
            }
        }
    }

}
