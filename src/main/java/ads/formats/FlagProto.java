/*
 * Lite protocol buffer message holding an int value and presence bits. Its runtime operations are
 * served through dynamicMethod. The static block creates the shared default instance and registers
 * it with LiteMessage when the class loads.
 */
package ads.formats;

public final class FlagProto extends LiteMessage<FlagProto, FlagProtoBuilder> implements LiteMessageOrBuilder {
  private static final FlagProto DEFAULT_INSTANCE;
  public static final int FLAG_ONE = 1;
  public static final int FLAG_TWO = 2;
  private static volatile MessageParser<FlagProto> PARSER;
  private int bitField0_;
  private int value_;
  private ProtoList unknownFields_ = IntProtoList.EMPTY;

  static {
    FlagProto flag = new FlagProto();
    DEFAULT_INSTANCE = flag;
    LiteMessage.registerDefaultInstance(FlagProto.class, flag);
  }

  @Override
  public final Object dynamicMethod(MessageMethod method, LiteMessage message) {
    // Dispatches on the ordinal of the requested operation. Ordinals 0 and 1 give constant
    // answers, and the others give schema info, a fresh message, a fresh builder, the default
    // instance or the shared parser. Any ordinal above 6 throws.
    switch(method.ordinal()) {
      case 0:
        return (byte)1;
      case 1:
        return null;
      case 2:
        return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FlagVerifier.INSTANCE, ""});
      case 3:
        return new FlagProto();
      case 4:
        return new FlagProtoBuilder();
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking: the volatile PARSER is read outside the lock and read again
        // inside it, so concurrent callers store at most one parser.
        MessageParser parser = PARSER;
        if (parser == null) {
          synchronized(FlagProto.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new DefaultParser();
              PARSER = parser;
            }
          }
        }

        return parser;
      default:
        throw new UnsupportedOperationException();
    }
  }

  public static FlagProto getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }
}
