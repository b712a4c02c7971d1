/*
 * Turns a list of entries into a signal. The id and two long values of each entry go into a
 * SignalEntry message, and the entries are collected in a SignalList. The list is serialized and
 * Base64 encoded without padding into a StringSignal, which is returned as an already completed
 * result.
 */
package ads.formats;

import android.util.Base64;

import futures.AsyncResult;
import signals.EntryList;
import signals.ListEntry;

public final class SignalEncoder implements AsyncTransform {
    @Override
    public final AsyncResult encode(Object obj) {
        EntryList entryList = (EntryList) obj;
        CompletedResult result;
        // A null list is not an error; it completes at once with a fixed StringSignal.
        if (entryList == null) {
            result = FutureUtils.immediateResult(new StringSignal("", 1));
        } else {
            LiteBuilder listBuilder = SignalList.newBuilder();
            // Entries are added in list order, so the encoded list keeps the input order.
            for (ListEntry entry : entryList.entries) {
                LiteBuilder entryBuilder = SignalEntry.newBuilder();
                int id = entry.id;
                entryBuilder.copyOnWrite();
                SignalEntry.setId((SignalEntry) entryBuilder.instance, id);
                long secondaryValue = entry.secondaryValue;
                entryBuilder.copyOnWrite();
                SignalEntry.setSecondaryValue((SignalEntry) entryBuilder.instance, secondaryValue);
                long primaryValue = entry.primaryValue;
                entryBuilder.copyOnWrite();
                SignalEntry.setPrimaryValue((SignalEntry) entryBuilder.instance, primaryValue);
                SignalEntry signalEntry = (SignalEntry) entryBuilder.build();
                listBuilder.copyOnWrite();
                SignalList.addEntry((SignalList) listBuilder.instance, signalEntry);
            }
            // NO_PADDING drops the trailing '=' characters, so the string length is in general not
            // a multiple of four.
            String encoded = Base64.encodeToString(((SignalList) listBuilder.build()).toByteArray(), Base64.NO_PADDING);
            result = FutureUtils.immediateResult(new StringSignal(encoded, 1));
        }
        return result;
    }
}
