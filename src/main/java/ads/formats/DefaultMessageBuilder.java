/*
 * Builder for DefaultMessage that starts from that type's shared default instance.
 */
package ads.formats;

public final class DefaultMessageBuilder extends LiteBuilder implements LiteMessageOrBuilder {
  public DefaultMessageBuilder() {
    super(DefaultMessage.getDefaultInstance());
  }
}
