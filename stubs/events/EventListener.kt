// Stands in for the analytics SDK's event listener (Firebase Analytics is not served).
package events

interface EventListener
