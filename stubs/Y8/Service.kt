// Stand-in for a service type of an app context.
package Y8

class a_2
