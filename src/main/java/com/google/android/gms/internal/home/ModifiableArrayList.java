/*
 * Wraps an ArrayList, zzc, behind a flag, zzd. Reads go straight to zzc, while set, add and remove
 * first call zze, which throws UnsupportedOperationException once the flag is false. makeImmutable
 * clears the flag, and nothing here sets it back, so mutableCopyWithCapacity is the way to get a
 * writable list again. Ints adds int accessors that box and unbox through the same checked paths.
 */
package com.google.android.gms.internal.home;

import java.util.AbstractList;
import java.util.ArrayList;

// The lists behind repeated fields: mutable until the message is built, then frozen.
class ModifiableArrayList<E> extends AbstractList<E> implements ModifiableList<E> {
    /**
     * Shared empty lists that are created frozen, so any change to them throws.
     */
    static final ModifiableArrayList zza = new ModifiableArrayList(new ArrayList(0), false);
    static final Ints zzb = new Ints(new ArrayList<>(0), false);
    final ArrayList<E> zzc;
    private boolean zzd;

    ModifiableArrayList(ArrayList<E> items, boolean modifiable) {
        this.zzc = items;
        this.zzd = modifiable;
    }

    @Override
    public E get(int index) {
        return zzc.get(index);
    }

    @Override
    public int size() {
        return zzc.size();
    }

    @Override
    public E set(int index, E element) {
        zze();
        return zzc.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        zze();
        zzc.add(index, element);
        // add and remove bump modCount so that AbstractList iterators detect structural changes;
        // set leaves the size alone and does not.
        modCount++;
    }

    @Override
    public E remove(int index) {
        zze();
        modCount++;
        return zzc.remove(index);
    }

    @Override
    public void makeImmutable() {
        zzd = false;
    }

    @Override
    public boolean isModifiable() {
        return zzd;
    }

    @Override
    public ModifiableArrayList<E> mutableCopyWithCapacity(int capacity) {
        return new ModifiableArrayList<>(zzf(capacity), true);
    }

    final ArrayList<E> zzf(int capacity) {
        // The capacity is at least the current size: asking for 2 with 5 items gives 5. The copy
        // gets its own backing array.
        ArrayList<E> copy = new ArrayList<>(Math.max(capacity, zzc.size()));
        copy.addAll(zzc);
        return copy;
    }

    private void zze() {
        if (!zzd) {
            throw new UnsupportedOperationException();
        }
    }

    static final class Ints extends ModifiableArrayList<Integer> implements zzbry {
        Ints(ArrayList<Integer> items, boolean modifiable) {
            super(items, modifiable);
        }

        @Override
        public int getInt(int index) {
            return get(index);
        }

        @Override
        public void addInt(int value) {
            add(value);
        }

        @Override
        public int setInt(int index, int value) {
            return set(index, value);
        }

        @Override
        public Ints mutableCopyWithCapacity(int capacity) {
            return new Ints(zzf(capacity), true);
        }
    }
}
