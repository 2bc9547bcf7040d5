/*
 * Empty concrete class with no fields or methods, adding nothing beyond Object.
 */
package core;

public class MarketingModule {
}
