/*
 * Empty generic type that pairs a containing message type with a value type.
 */
package ads.formats;

public final class ExtensionDescriptor<ContainingType extends ProtoMessage, Type> {
}
