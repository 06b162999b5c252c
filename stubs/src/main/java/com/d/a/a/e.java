// Stand-in for the bundled payment SDK's public API (com.d.a.a, an obfuscated mobile checkout
// library): its listener for the device token, a(String) when fetched, a() when it could not be.
package com.d.a.a;

public interface e {

	void a(String token);

	void a();
}
