package com.dralanix.uniwebview;

/**
 * Stand-in for the UniWebView plugin's names of the C# methods that receive web view messages.
 */
public enum UnityMethod {
    MessageToCsharp
}
