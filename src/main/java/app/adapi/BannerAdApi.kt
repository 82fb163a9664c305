/*
 * Marker type for banner ads; it declares no members.
 */
package app.adapi

interface BannerAdApi
