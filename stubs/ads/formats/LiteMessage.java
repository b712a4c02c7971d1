// Stand-in for Google Mobile Ads SDK internals (not served): only what this app calls.
package ads.formats;

abstract class LiteMessage<M, B> {
    static void registerDefaultInstance(Class<?> type, Object instance) {}

    abstract Object dynamicMethod(MessageMethod method, LiteMessage message);
}

class LiteBuilder {
    Object instance;

    LiteBuilder(Object instance) {
        this.instance = instance;
    }

    void copyOnWrite() {}

    Object build() {
        return instance;
    }
}

interface LiteMessageOrBuilder {}
interface ProtoMessage {}
interface ProtoEnumValue {}
interface ProtoList {}
interface MessageParser<T> {}
enum MessageMethod {}

final class IntProtoList implements ProtoList {
    static final IntProtoList EMPTY = new IntProtoList();
}

final class ByteChunk {
    static final ByteChunk EMPTY = new ByteChunk();
}

final class DefaultParser implements MessageParser<Object> {}

final class MessageInfo {
    MessageInfo(Object defaultInstance, String info, Object[] objects) {}
}

final class FlagVerifier {
    static final FlagVerifier INSTANCE = new FlagVerifier();
}

final class SignalTypeVerifier {
    static final SignalTypeVerifier INSTANCE = new SignalTypeVerifier();
}

final class FlagProtoBuilder {}

final class SharedMessageBuilder {
    SharedMessageBuilder(int kind) {}
}

final class DefaultMessage {
    static DefaultMessage getDefaultInstance() {
        return new DefaultMessage();
    }
}

final class SignalList {
    static LiteBuilder newBuilder() {
        return new LiteBuilder(new SignalList());
    }

    static void addEntry(SignalList list, SignalEntry entry) {}

    byte[] toByteArray() {
        return new byte[0];
    }
}

final class SignalEntry {
    static LiteBuilder newBuilder() {
        return new LiteBuilder(new SignalEntry());
    }

    static void setId(SignalEntry entry, int id) {}

    static void setPrimaryValue(SignalEntry entry, long value) {}

    static void setSecondaryValue(SignalEntry entry, long value) {}
}

final class SortedEntryMap {
    void checkMutable() {}
}
