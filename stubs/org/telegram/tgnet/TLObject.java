// Stand-in of the host's TLObject: the base of every TLRPC object.
package org.telegram.tgnet;

public class TLObject {
}
