// Stand-in for the ad SDK's AdAssetController: AdBrowser only uses its class loader.
package com.alrorix;

public class AdAssetController {
}
