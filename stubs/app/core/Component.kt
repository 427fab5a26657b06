// Stand-in for the library component that app.task2.MultiTask's kind 4 is made from (only kept).
package app.core

interface Component
