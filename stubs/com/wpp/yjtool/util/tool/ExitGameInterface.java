// Pay-and-ad SDK callback for its exit dialog, as its callers implement it.
package com.wpp.yjtool.util.tool;

public interface ExitGameInterface {
	void exit();

	void cancel();
}
