// Stand-in for org.ksoap2.HeaderProperty of the ksoap2 library, which no registry serves.
// Written from the app's calls (webservices/RWLive.java and the loaders' getHeaders()), not from ksoap2's source.
package org.ksoap2;

/** An extra HTTP request header; the app only names the type (its loaders pass no headers). */
public class HeaderProperty {
}
