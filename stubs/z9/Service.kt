// Stand-in for a service type of an app context.
package z9

class a_2
