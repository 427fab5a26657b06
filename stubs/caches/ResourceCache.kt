// Stands in for the drawable cache of a copied resource manager (AppCompat's
// ResourceManagerInternal keeps one LongSparseArray of weak constant states per context).
package caches

class ResourceCache
