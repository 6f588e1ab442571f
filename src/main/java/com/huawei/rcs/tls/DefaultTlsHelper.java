/*
 * Implements TlsHelper by loading SciDefaultTls and always returning 0.
 */
package com.huawei.rcs.tls;

import com.huawei.rcs.system.TlsHelper;
import com.huawei.sci.SciDefaultTls;

public class DefaultTlsHelper implements TlsHelper {

	@Override
	public int load() {
		SciDefaultTls.load();
		return 0;
	}

}
