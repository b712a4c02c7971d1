/*
 * Lite protocol buffer message holding a version int, a byte payload and a long timestamp. Its
 * runtime operations are served through dynamicMethod. It registers a shared default instance when
 * the class loads.
 */
package ads.formats;

public final class SignalMessage extends LiteMessage implements LiteMessageOrBuilder {
  private static final SignalMessage DEFAULT_INSTANCE;

  private static volatile MessageParser PARSER;

  private int bitField0_;
  private int version_;
  /**
   * The payload starts as ByteChunk.EMPTY rather than null.
   */
  private ByteChunk payload_ = ByteChunk.EMPTY;
  private long timestamp_;

  static {
    SignalMessage signalMessage = new SignalMessage();
    DEFAULT_INSTANCE = signalMessage;
    LiteMessage.registerDefaultInstance(SignalMessage.class, signalMessage);
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, LiteMessage message) {
    switch (method.ordinal()) {
      case 0:
        return (byte) 1;
      case 1:
        return null;
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", SignalTypeVerifier.INSTANCE, "", ""});
      case 3:
        return new SignalMessage();
      case 4:
        // The builder for this message is a SharedMessageBuilder created with 0.
        return new SharedMessageBuilder(0);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        MessageParser parser;
        // PARSER is read once into a local and read again under the class lock only when it is
        // null. Concurrent first calls therefore store a single DefaultParser, and later calls
        // skip the lock.
        MessageParser current = PARSER;
        if (current == null) {
          synchronized (SignalMessage.class) {
            MessageParser latest = PARSER;
            parser = latest;
            if (latest == null) {
              DefaultParser created = new DefaultParser();
              PARSER = created;
              parser = created;
            }
          }
        } else {
          parser = current;
        }
        return parser;
      default:
        // Ordinals above 6 are not supported.
        throw new UnsupportedOperationException();
    }
  }

  public static SignalMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
