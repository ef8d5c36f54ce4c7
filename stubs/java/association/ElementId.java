/*
 * Stand-in for the dictionary that identifies a PDF structure element (a PDF library's PdfDictionary,
 * not used here): association.AssociationRegistry uses it only as a map key, by identity.
 */
package association;

public final class ElementId {
}
