// Stands in for the Mobile Ads SDK's internal version/configuration holder (the SDK is not served);
// nothing of it is read here.
package config

class AccountConfig
